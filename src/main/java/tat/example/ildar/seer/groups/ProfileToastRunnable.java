/*
 * Shows a centered custom toast, built by My_Profile_Activity.CustomToast, with the given message
 * on the hashtag map activity. Any toast it stored earlier is cancelled first, and nothing is
 * shown once the activity is finishing.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileToastRunnable implements Runnable {
    public final Group_HashTag_Map_Activity activity;
    public final String message;

    public ProfileToastRunnable(Group_HashTag_Map_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isFinishing()) {
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                // The new toast is kept in activity.toast so that the next call can cancel it.
                activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, message);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // The activity window is already gone, the toast is skipped
        }
    }
}
