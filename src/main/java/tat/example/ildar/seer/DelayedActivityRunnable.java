/*
 * Meant to run off the UI thread, because it may block the current thread for 4000 ms unless
 * skipDelay is true. After that it posts a task bound to the activity onto the activity's UI
 * thread.
 */
package tat.example.ildar.seer;

import android.app.Activity;

// При необходимости ждёт 4 с, затем выполняет действие в UI-потоке
public final class DelayedActivityRunnable implements Runnable {
    public final Main_Activity mainActivity;
    public final boolean skipDelay;

    public DelayedActivityRunnable(Main_Activity mainActivity, boolean skipDelay) {
        this.mainActivity = mainActivity;
        this.skipDelay = skipDelay;
    }

    @Override
    public final void run() {
        Activity activity = mainActivity;
        if (!skipDelay)
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends early, but the UI task is still
                // posted.
                Thread.currentThread().interrupt();
            }

        activity.runOnUiThread(new com.google.android.exoplayer2.source.D(1, activity));
    }
}
