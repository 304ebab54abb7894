package tat.example.ildar.seer;

import android.view.View;

/**
 * The feed button of the map screen: opens the posts.
 */
public final class MainMedalClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainMedalClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.prepareMainAction();
        activity.openSection(activity.firstSection);
    }
}
