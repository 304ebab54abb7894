package com.google.android.exoplayer2.source;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 1: a few seconds after the start, the map screen shows
 * its prompts (no network, rate the app, tell friends). Other kinds belong to the other screens
 * that post this class, which bring their branch.
 */
public final class D implements Runnable {
    public final int kind;
    public final Object target;

    public D(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ((Main_Activity) target).showStartPrompts();
                break;
            }
        }
    }
}
