/*
 * Click handler for one pair of main-screen buttons, with mode picking the action; both paths hide
 * the keyboard first.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainQuinaryButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int mode;

    public MainQuinaryButtonClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 selects choice9 with the code "9", and any other mode shows choice5.
        switch (mode) {
            case 0: {
                activity.hideKeyboard();
                activity.selectChoice(activity.choice9, "9");
                break;
            }
            default: {
                activity.hideKeyboard();
                activity.showChoice(activity.choice5);
            }
        }
    }
}
