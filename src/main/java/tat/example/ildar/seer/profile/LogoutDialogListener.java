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
        // A fresh UploadSmallImageTask is created on every click of the dialog button.
        My_Profile_Activity.UploadSmallImageTask.uploadSmallImage(activity.new UploadSmallImageTask());
    }
}
