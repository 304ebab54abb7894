package com.google.android.exoplayer2.source;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.StatusResponseCallback;

/**
 * The app's UI work posted by kind. Kind 2: the server saw no ad fraud for the map screen's user,
 * so ads may be shown. Other kinds belong to the other screens that post this class, which bring
 * their branch.
 */
public final class F implements Runnable {
    public final int kind;
    public final Object target;

    public F(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = ((StatusResponseCallback) target).statusListener.activity;
                activity.adsFraudDetected = false;
                activity.enabled = true;
                break;
            }
        }
    }
}
