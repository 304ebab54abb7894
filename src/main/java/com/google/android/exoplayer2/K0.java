/*
 * Runnable that delivers one load event with its error later. run() unpacks the Pair into an
 * Integer and a source.w.b, then calls W on the listener from this$0.h with the q and t values,
 * the IOException and the boolean flag.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import java.io.IOException;

public final class K0 implements Runnable {

    public final Q0.a b;

    public final Pair c;

    public final com.google.android.exoplayer2.source.q d;

    public final com.google.android.exoplayer2.source.t e;

    public final IOException f;

    public final boolean g;

    public K0(Q0.a listener, Pair pair, com.google.android.exoplayer2.source.q loadEventInfo,
            com.google.android.exoplayer2.source.t mediaLoadData, IOException error, boolean wasCanceled) {
        this.b = listener;
        this.c = pair;
        this.d = loadEventInfo;
        this.e = mediaLoadData;
        this.f = error;
        this.g = wasCanceled;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.source.A eventListener = this.b.this$0.h;
        // The arguments keep their constructor order: load info, media data, error, then the flag.
        eventListener.W(((Integer) this.c.first).intValue(), (com.google.android.exoplayer2.source.w.b) this.c.second, this.d, this.e, this.f, this.g);
    }
}
