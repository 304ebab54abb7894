package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public LogoutDialogListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        My_Profile_Activity activity = this.activity;
        // A fresh LogoutTask is created on every click of the dialog button.
        My_Profile_Activity.LogoutTask.logout(activity.new LogoutTask());
    }
}
