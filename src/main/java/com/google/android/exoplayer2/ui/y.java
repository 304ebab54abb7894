package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateCallback;

/** Kind 1: uploading the new group's image failed; the create screen's progress bar goes. */
public final class y implements Runnable {
    public final int kind;
    public final Object target;

    public y(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupCreateCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
