package com.yandex.mobile.ads.impl;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Kind 1 shows text as a long, centred toast on a City_Comments_List_Activity, replacing the one it shows
 * already. A finishing activity gets no toast.
 */
public final class M5 implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public M5(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
        try {
            if (!activity.isFinishing()) {
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                // 17 is Gravity.CENTER.
                activity.toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
                activity.toast.setGravity(17, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // the window is already gone
        }
    }
}
