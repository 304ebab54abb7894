package io.appmetrica.analytics.impl;

import android.view.View;

import tat.example.ildar.seer.groups.CommentLoadCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 1: deleting the group is about to be sent; the progress bar shows. Kind 2: loading group
 * comments has ended, whatever its outcome; the loading indicator goes and the next page may load.
 */
public final class op implements Runnable {
    public final int kind;
    public final Object target;

    public op(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((Group_Change_Activity.DeleteGroupTask) target).activity.progressBar.setVisibility(View.VISIBLE);
                return;
            default: {
                CommentLoadCallback callback = (CommentLoadCallback) target;
                callback.holder.outer.loadingProgressBar.setVisibility(View.INVISIBLE);
                callback.holder.outer.loadingMore = false;
                return;
            }
        }
    }
}
