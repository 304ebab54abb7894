/*
 * Runnable with four jobs, chosen by the mode. Mode 0 unpacks a Pair and calls M on the drm.l
 * listener from a Q0.a. Mode 1 runs a wrapped task under a thread setup. Mode 2 hands a message to
 * Main_Activity's UI thread. Any other mode shows a message as a toast on a
 * Group_Comments_List_Activity.
 */
package com.google.android.exoplayer2;

import android.os.StrictMode;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import tat.example.ildar.seer.ShowToastRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class P0 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public P0(Object target, int mode, Object argument) {
        this.b = mode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        Object target = this.c;
        Object argument = this.d;
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.drm.l eventListener = ((Q0.a) target).this$0.h;
                Pair pair = (Pair) argument;
                eventListener.M(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second);
                return;
            }
            case 1: {
                com.google.firebase.concurrent.a threadFactory = (com.google.firebase.concurrent.a) target;
                // The priority and any StrictMode policy are set on the current thread before the
                // task runs, so the task runs under both. A null policy leaves the thread's
                // current policy as it is.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            }
            case 2: {
                int requestCode = Main_Activity.requestCode;
                Main_Activity activity = (Main_Activity) target;
                activity.getClass();
                // runOnUiThread runs the ShowToastRunnable at once when already on the UI thread,
                // and otherwise posts it there.
                activity.runOnUiThread(new ShowToastRunnable(activity, (String) argument));
                return;
            }
            default: {
                String message = (String) argument;
                ArrayList commentCache = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.getClass();
                try {
                    // No toast is shown once the activity is finishing. An earlier toast is
                    // cancelled first, so only the newest message stays on screen.
                    if (!activity.isFinishing()) {
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // 1 is Toast.LENGTH_LONG, and 17 below is Gravity.CENTER with no offset.
                        Toast newToast = Toast.makeText(activity, message, 1);
                        activity.toast = newToast;
                        newToast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // the activity window is already gone
                }
                return;
            }
        }
    }
}
