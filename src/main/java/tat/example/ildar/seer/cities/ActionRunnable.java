/*
 * Runs one of three UI actions chosen by an integer code against a target object: code 0 finishes
 * a City_Comments_List_Activity, code 1 hides the progress bar reached through a
 * GroupCreateUploadCallback, and any other code dismisses a ProgressDialog if it is not null. The
 * target must match the type its code expects, or the cast throws ClassCastException.
 */
package tat.example.ildar.seer.cities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateUploadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                City_Comments_List_Activity activity0 = (City_Comments_List_Activity) target;
                activity0.finish();
                break;
            case 1:
                GroupCreateUploadCallback listener = (GroupCreateUploadCallback) target;
                listener.task.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                int DEFAULT_FLAG = My_Profile_Activity.DEFAULT_VALUE;
                Dialog activity1 = (ProgressDialog) target;
                if (activity1 != null) {
                    activity1.dismiss();
                }
                break;
        }
    }
}
