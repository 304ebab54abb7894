package tat.example.ildar.seer;

import android.view.Gravity;

// Показывает тост по центру экрана, заменяя предыдущий
public final class ShowToastRunnable implements Runnable {
    public final Main_Activity mainActivity;
    public final String message;

    public ShowToastRunnable(Main_Activity mainActivity, String message) {
        this.mainActivity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        Main_Activity activity = mainActivity;
        // A BadTokenException, thrown when the window is already gone, is swallowed, so nothing is
        // shown.
        try {
            // Skipped once the activity is finishing.
            if (!activity.isFinishing()) {
                if (activity.toast != null) {
                    // The previous toast is cancelled first so messages replace each other instead
                    // of queuing.
                    activity.toast.cancel();
                }
                Main_Activity.ToastFactory factory = null;
                activity.toast = factory.makeToast(activity, message);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
                activity.lastToastText = "";
            }
        } catch (android.view.WindowManager.BadTokenException e) {
        }
    }
}
