/*
 * Runnable that shows message as a toast for Main_Activity and keeps it in activity.toast, so the
 * next run can cancel it first. Once the activity is finishing it does nothing.
 */
package tat.example.ildar.seer;

import android.view.Gravity;
import android.view.WindowManager;

// Показывает тост по центру экрана, заменяя предыдущий
public final class ShowToastRunnable implements Runnable {
    public final Main_Activity activity;
    public final String message;

    public ShowToastRunnable(final Main_Activity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        Main_Activity activity = this.activity;
        try {
            if (!activity.isFinishing()) {
                if (activity.toast != null)
                    activity.toast.cancel();

                activity.toast = Main_Activity.ToastFactory.create(activity, message);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
                // lastToastText is reset to "" after every shown toast; it is not set to message.
                activity.lastToastText = "";
            }
        } catch (WindowManager.BadTokenException e) {
            // the activity window is gone, the toast is dropped
        }
    }
}
