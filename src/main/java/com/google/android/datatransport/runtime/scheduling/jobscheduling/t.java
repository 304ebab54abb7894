package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import tat.example.ildar.seer.groups.GroupEditInfoCallback;

/** Kind 4: loading the group's details has ended, whatever its outcome; the progress bar goes. */
public final class t implements Runnable {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((GroupEditInfoCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
