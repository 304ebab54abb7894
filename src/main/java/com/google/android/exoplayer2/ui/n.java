package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 1: the context button of the second comment of the map screen's
 * marker sheet answers that comment. Other kinds belong to the other screens that post this class,
 * which bring their branch.
 */
public final class n implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.hideKeyboard();
                activity.selectChoice(activity.choice2, "2");
                break;
            }
        }
    }
}
