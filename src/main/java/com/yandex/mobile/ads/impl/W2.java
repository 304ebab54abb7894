package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 2: the server status of the map screen was taken in, and
 * the screen's texts follow it. Other kinds belong to the other screens that post this class,
 * which bring their branch.
 */
public final class W2 implements Runnable {
    public final int kind;
    public final Object target;

    public W2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                activity.statusShown = true;
                activity.updateUi();
                break;
            }
        }
    }
}
