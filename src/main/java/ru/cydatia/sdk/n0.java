package ru.cydatia.sdk;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's work by kind. Kind 1: the user agreed to rate the app, so its store page opens on the
 * map screen's UI thread. Other kinds belong to the other screens that post this class, which
 * bring their branch.
 */
public final class n0 implements Runnable {
    public final int kind;
    public final Object target;

    public n0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.runOnUiThread(activity::openStorePage);
                break;
            }
        }
    }
}
