package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.UsimCheckCallback;

/**
 * Kind 4, on the main screen: the sheet closes and the list mode is shown. Kind 5: the account
 * check of the profile screen came back; its progress bar goes.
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
                activity.closeSheet();
                activity.switchMode(activity.listMode);
                return;
            }
            default: {
                ((UsimCheckCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
