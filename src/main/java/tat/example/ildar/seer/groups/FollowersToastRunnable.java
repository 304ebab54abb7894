/*
 * Shows a long, centered toast with the given message on the followers activity and replaces any
 * toast it showed before. Nothing is shown once the activity is finishing.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

public final class FollowersToastRunnable implements Runnable {
    public final Group_Followers_List_Activity activity;
    public final String message;

    public FollowersToastRunnable(Group_Followers_List_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isFinishing()) {
                // Cancelling the stored toast first keeps rapid messages from queuing up, and the
                // new toast is stored so that the next call can cancel it.
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // The activity window is already gone, the toast is skipped
        }
    }
}
