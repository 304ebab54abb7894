package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.MainUiRunnable;
import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 4: the hashtag of the map screen's open marker was
 * tapped, which leads to the group the marker came from. Other kinds belong to the other screens
 * that post this class, which bring their branch.
 */
public final class F1 implements Runnable {
    public final int kind;
    public final Object target;

    public F1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                Main_Activity activity = (Main_Activity) target;
                new MainUiRunnable(activity, 0).run();
                break;
            }
        }
    }
}
