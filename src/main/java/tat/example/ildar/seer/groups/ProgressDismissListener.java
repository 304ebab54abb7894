/*
 * Dialog button handler for the comments screen that plays the click sound and then cancels the
 * dialog, whatever button index it receives.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class ProgressDismissListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public ProgressDismissListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
    }
}
