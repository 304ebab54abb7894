package com.google.firebase.messaging;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's work by kind. Kind 2: a task that waited for the map screen to start again runs now.
 * Other kinds belong to the other screens that post this class, which bring their branch.
 */
public final class v implements Runnable {
    public final int kind;
    public final Object target;

    public v(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                Object task = activity.pendingUiTask;
                activity.pendingUiTask = null;
                if (task instanceof Runnable) {
                    ((Runnable) task).run();
                }
                break;
            }
        }
    }
}
