/*
 * Makes the main activity's progress view visible when run; since it touches a view, it has to run
 * on the UI thread.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final Main_Activity activity;

    public ShowViewRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.VISIBLE);
    }
}
