/*
 * Dialog button handler that runs the account deletion sequence on the profile activity, unless
 * that activity is finishing.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public DeleteAccountDialogListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        My_Profile_Activity activity = this.activity;
        // The steps run in this order: the image task first, then userName is blanked before the
        // empty name is sent, and signOut comes last.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            My_Profile_Activity.DeleteImageTask.deleteImage(activity.new DeleteImageTask());
            activity.userName = "";
            My_Profile_Activity.ChangeNameTask.changeName(activity.new ChangeNameTask(), "");
            activity.signOut();
        }
    }
}
