package tat.example.ildar.seer;

import android.view.View;

/**
 * The context button of the third comment row of the marker sheet (kind 0): answers that comment.
 */
public final class ContextButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public ContextButtonClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.hideKeyboard();
            activity.selectChoice(activity.choice3, "3");
        }
    }
}
