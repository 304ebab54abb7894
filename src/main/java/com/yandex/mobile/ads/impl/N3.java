package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.cities.CommentsListCallback;

/**
 * Kind 2: loading city comments has ended, whatever its outcome; the progress bar goes and the
 * next load may start.
 */
public final class N3 implements Runnable {
    public final int kind;
    public final Object target;

    public N3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        CommentsListCallback callback = (CommentsListCallback) target;
        callback.commentsHandler.activity.progressBar.setVisibility(View.INVISIBLE);
        callback.commentsHandler.activity.loading = false;
    }
}
