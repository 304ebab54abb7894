/*
 * The mode picks what a click does: mode 0 posts a u0 runnable, built with 2 and the activity,
 * onto the UI thread, and any other mode closes the sheet and switches the activity back to its
 * lastMode.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class OpenGroupOrBackClickListener implements View.OnClickListener {
    public final int mode;
    public final Main_Activity activity;

    public OpenGroupOrBackClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new androidx.appcompat.widget.u0(2, activity));
                break;

            default:
                activity.closeSheet();
                activity.switchMode(activity.lastMode);
                break;
        }
    }
}
