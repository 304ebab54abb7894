package com.google.android.material.timepicker;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeResponseCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 3: the group change reply could not be read, so the change screen stops loading and its
 * progress bar goes.
 */
public final class d implements Runnable {
    public final int kind;
    public final Object target;

    public d(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Group_Change_Activity activity = ((GroupChangeResponseCallback) target).holder.activity;
        activity.loading = false;
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
