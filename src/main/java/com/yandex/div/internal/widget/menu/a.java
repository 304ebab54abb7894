package com.yandex.div.internal.widget.menu;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 1: the picture of the tenth comment of the map screen's marker sheet
 * opens its author's profile. Other kinds belong to the other screens that post this class, which
 * bring their branch.
 */
public final class a implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.showChoice(activity.choice10);
                break;
            }
        }
    }
}
