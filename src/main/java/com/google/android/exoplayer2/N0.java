/*
 * Runnable that delivers one event with an int later: run() unpacks the Pair into an Integer and a
 * source.w.b and passes them with the int to T on the drm.l listener from this$0.h.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class N0 implements Runnable {

    public final Q0.a b;

    public final Pair c;

    public final int d;

    public N0(Q0.a listener, Pair pair, int state) {
        this.b = listener;
        this.c = pair;
        this.d = state;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.l eventListener = this.b.this$0.h;
        eventListener.T(((Integer) this.c.first).intValue(), (com.google.android.exoplayer2.source.w.b) this.c.second, this.d);
    }
}
