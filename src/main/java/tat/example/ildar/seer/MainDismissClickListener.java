/*
 * Dialog button handler for the main activity. It plays the click sound and then cancels the
 * dialog, with no other effect.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainDismissClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainDismissClickListener(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.playClickSound();
        dialogInterface.cancel();
    }
}
