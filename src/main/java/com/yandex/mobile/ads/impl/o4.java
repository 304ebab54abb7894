package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.MessageIdParseCallback;

/** Kind 2: the draft message has its id, so writing and attaching are enabled. */
public final class o4 implements Runnable {
    public final int kind;
    public final Object target;

    public o4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MessageIdParseCallback) target).holder.activity.setSendingEnabled(true);
    }
}
