package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupSaveCallback;

/** Kind 1: saving the group failed; the change screen's progress bar goes. */
public final class m implements Runnable {
    public final int kind;
    public final Object target;

    public m(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupSaveCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
