package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateUploadCallback;

/** Kind 2: the group image upload failed; the create screen's progress bar goes. */
public final class C implements Runnable {
    public final int kind;
    public final Object target;

    public C(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupCreateUploadCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
