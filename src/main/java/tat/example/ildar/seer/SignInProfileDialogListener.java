package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * OK button of the comments screen's "not signed in" alert: opens the user's own profile, where
 * the sign-in is done. openedProfile makes onResume reload the screen on return.
 */
public final class SignInProfileDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final int kind;

    public SignInProfileDialogListener(Group_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        // Set before the profile screen opens.
        activity.openedProfile = true;
        Intent intent = new Intent(activity, My_Profile_Activity.class);
        intent.putExtra("server", activity.server);
        activity.startActivity(intent);
    }
}
