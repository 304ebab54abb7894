package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.GroupSaveCallback;

/** Kind 1: saving the group failed; the change screen's progress bar goes. */
public final class y2 implements Runnable {
    public final int kind;
    public final Object target;

    public y2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupSaveCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
