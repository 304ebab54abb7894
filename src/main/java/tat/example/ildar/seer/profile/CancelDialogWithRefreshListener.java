/*
 * Dialog button handler on the profile screen that plays the click sound and then cancels the
 * dialog, changing nothing else on the activity.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class CancelDialogWithRefreshListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public CancelDialogWithRefreshListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
    }
}
