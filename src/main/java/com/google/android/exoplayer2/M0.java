/*
 * Runnable that delivers one error later: run() unpacks the Pair into an Integer and a source.w.b
 * and passes them with the Exception to B on the drm.l listener from this$0.h.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class M0 implements Runnable {

    public final Q0.a b;

    public final Pair c;

    public final Exception d;

    public M0(Q0.a listener, Pair pair, Exception error) {
        this.b = listener;
        this.c = pair;
        this.d = error;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.l eventListener = this.b.this$0.h;
        eventListener.B(((Integer) this.c.first).intValue(), (com.google.android.exoplayer2.source.w.b) this.c.second, this.d);
    }
}
