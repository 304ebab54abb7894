package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 1: the map screen's listeners are in place, so its texts
 * are filled in from the settings. Other kinds belong to the other screens that post this class,
 * which bring their branch.
 */
public final class N2 implements Runnable {
    public final int kind;
    public final Object target;

    public N2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.updateUi();
                activity.updateViews();
                break;
            }
        }
    }
}
