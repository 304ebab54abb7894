/*
 * Refresh button listener for Main_Activity: it plays the click sound and then refreshes the view
 * that refreshTarget holds.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainRefreshClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainRefreshClickListener(final Main_Activity main_Activity) {
        this.activity = main_Activity;
    }

    @Override
    public void onClick(final View view) {
        final Main_Activity activity = this.activity;
        final int defaultCode = Main_Activity.DEFAULT_CODE;
        activity.playClickSound();
        // The target is read at click time, not at construction.
        activity.refreshView(activity.refreshTarget);
    }
}
