package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/** Kind 1: the group change is about to be sent; the progress bar shows. */
public final class m3 implements Runnable {
    public final int kind;
    public final Object target;

    public m3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((Group_Change_Activity.GroupChangeHolder) target).activity.progressBar.setVisibility(View.VISIBLE);
    }
}
