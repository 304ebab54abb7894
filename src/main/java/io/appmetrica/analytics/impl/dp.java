package io.appmetrica.analytics.impl;

import tat.example.ildar.seer.UcResponseCallback;

/** Kind 1: the number of users the server reported ("uc") is shown on the main screen's user-count button. */
public final class dp implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public dp(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        ((UcResponseCallback) target).holder.activity.buttonUserCount.setText(text);
    }
}
