package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 1: the menu button of the map screen opens the menu. Other kinds
 * belong to the other screens that post this class, which bring their branch.
 */
public final class L5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public L5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.showMenu();
                break;
            }
        }
    }
}
