/*
 * Holds one load event to deliver later: run() unpacks the stored Pair into an Integer and a
 * source.w.b and passes them, with the q and t values, to Q on the source.A listener reached
 * through b's this$0.h.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class F0 implements Runnable {

    public final Q0.a b;

    public final Pair c;

    public final com.google.android.exoplayer2.source.q d;

    public final com.google.android.exoplayer2.source.t e;

    public F0(Q0.a listener, Pair pair, com.google.android.exoplayer2.source.q loadEventInfo,
            com.google.android.exoplayer2.source.t mediaLoadData) {
        this.b = listener;
        this.c = pair;
        this.d = loadEventInfo;
        this.e = mediaLoadData;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.source.A eventListener = this.b.this$0.h;
        // The Pair must hold an Integer first and a source.w.b second, or the casts throw
        // ClassCastException.
        eventListener.Q(((Integer) this.c.first).intValue(), (com.google.android.exoplayer2.source.w.b) this.c.second, this.d, this.e);
    }
}
