/*
 * Handles a view click in one of two ways, chosen by the mode given at construction, and acts on
 * the main activity it holds.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Main_Activity activity;

    public ActivityClickListener(Main_Activity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 plays the click sound and opens the activity's secondary link. Any other mode
        // reloads the user-count text from resources, plays the sound and then redraws.
        switch (this.mode) {
            case 0:
                this.activity.playClickSound();
                this.activity.openLink(this.activity.secondaryLink);
                return;
            default:
                this.activity.userCountText = this.activity.getResources().getString(R.string.user_count_text);
                this.activity.playClickSound();
                this.activity.updateUi();
                return;
        }
    }
}
