/*
 * Runnable that delivers one event later: run() unpacks the stored Pair into an Integer and a
 * source.w.b and passes them with the t value to x on the source.A listener from b's this$0.h.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class H0 implements Runnable {

    public final Q0.a b;

    public final Pair c;

    public final com.google.android.exoplayer2.source.t d;

    public H0(Q0.a listener, Pair pair, com.google.android.exoplayer2.source.t mediaLoadData) {
        this.b = listener;
        this.c = pair;
        this.d = mediaLoadData;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.source.A eventListener = this.b.this$0.h;
        eventListener.x(((Integer) this.c.first).intValue(), (com.google.android.exoplayer2.source.w.b) this.c.second, this.d);
    }
}
