package tat.example.ildar.seer;

import android.content.DialogInterface;

/**
 * The speed button of the marker info dialog (MarkerActionListener 0): asks for the speed limit at
 * the marker.
 */
public final class MainSpeedDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainSpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        activity.showSpeedDialog();
    }
}
