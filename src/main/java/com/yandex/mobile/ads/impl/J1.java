package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.UserInfoCallback;

/**
 * The app's UI work posted by kind. Kind 3: the map screen's speech engine is missing or lacks the
 * language, so voice alerts stay off until the next try; kind 4: the marker details arrived, so
 * the sheet's loading indicator goes. Other kinds belong to the other screens that post this
 * class, which bring their branch.
 */
public final class J1 implements Runnable {
    public final int kind;
    public final Object target;

    public J1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = (Main_Activity) target;
                activity.ttsReady = false;
                activity.ttsPending = true;
                break;
            }
            case 4: {
                UserInfoCallback callback = (UserInfoCallback) target;
                callback.holder.activity.loadingIndicator.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
