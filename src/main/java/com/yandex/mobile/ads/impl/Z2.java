package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.UserInfoCallback;

/**
 * The app's UI work posted by kind. Kind 3: the marker details could not be loaded; the sheet's
 * loading indicator goes and the user learns that the network failed. Other kinds belong to the
 * other screens that post this class, which bring their branch.
 */
public final class Z2 implements Runnable {
    public final int kind;
    public final Object target;

    public Z2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = ((UserInfoCallback) target).holder.activity;
                activity.loadingIndicator.setVisibility(View.INVISIBLE);
                activity.showToast(activity.getResources().getString(R.string.toast_not_network));
                break;
            }
        }
    }
}
