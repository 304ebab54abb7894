package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.ImageSendCallback;

/** Kind 1: sending the group image failed; the change screen's progress bar goes. */
public final class N5 implements Runnable {
    public final int kind;
    public final Object target;

    public N5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ImageSendCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
