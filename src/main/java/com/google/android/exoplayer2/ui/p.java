package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 1: the context button of the fourth comment of the map screen's
 * marker sheet answers that comment. Other kinds belong to the other screens that post this class,
 * which bring their branch.
 */
public final class p implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.hideKeyboard();
                activity.selectChoice(activity.choice4, "4");
                break;
            }
        }
    }
}
