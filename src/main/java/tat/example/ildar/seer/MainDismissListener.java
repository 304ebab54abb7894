/*
 * Dialog button handler for Main_Activity that plays the click sound and cancels the dialog,
 * leaving activity state unchanged.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public MainDismissListener(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
    }
}
