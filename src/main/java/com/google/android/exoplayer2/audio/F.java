package com.google.android.exoplayer2.audio;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Kind 3 shows text as a long, centred toast on a City_Create_Message_Activity, replacing the one
 * it shows already. A finishing activity gets no toast.
 */
public final class F implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public F(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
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
