package com.google.firebase.components;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Kind 1 shows text as a long, centred toast on a Groups_List_Activity, replacing the one it shows
 * already. A finishing activity gets no toast.
 */
public final class j implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public j(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        Groups_List_Activity activity = (Groups_List_Activity) target;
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
