package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Activity;

/** Kind 2: the create-group request is about to be sent; the progress bar shows. */
public final class v implements Runnable {
    public final int kind;
    public final Object target;

    public v(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((Group_Create_Activity.ClientHolder) target).outer.progressBar.setVisibility(View.VISIBLE);
    }
}
