package com.google.android.exoplayer2.drm;

import android.view.View;

import tat.example.ildar.seer.groups.GroupsRefreshCallback;

/** Kind 4: loading "my groups" has ended, whatever its outcome; the progress bar goes. */
public final class c implements Runnable {
    public final int kind;
    public final Object target;

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupsRefreshCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
