package tat.example.ildar.seer;

import android.view.View;

/**
 * A tap on the speed shows it with its unit, and the speed threshold when one is set.
 */
public final class MainSpeedToastListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainSpeedToastListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        String text = activity.speed + " " + activity.speedUnit;
        if (activity.speedThreshold > 0) {
            text = text + " / " + Math.round(activity.speedThreshold) + " " + activity.speedUnit;
        }
        activity.showToast(text);
    }
}
