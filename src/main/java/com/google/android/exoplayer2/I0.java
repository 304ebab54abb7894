/*
 * Runnable that forwards one load event in one of two ways, chosen by mode b. Mode 0 reads the
 * index and id from a Pair and uses this$0.h on a Q0.a as the listener. Any other mode reads them
 * from fields a and b of a source.A.a and sends the event to a listener passed in directly.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class I0 implements Runnable {

    public final int b;

    public final Object e;

    public final Object f;

    public final com.google.android.exoplayer2.source.q c;

    public final com.google.android.exoplayer2.source.t d;

    /**
     * The meaning of source and target depends on mode: a Q0.a and a Pair for mode 0, or a
     * source.A.a and a source.A for any other mode.
     */
    public I0(Object source, Object target, com.google.android.exoplayer2.source.q loadEventInfo,
            com.google.android.exoplayer2.source.t mediaLoadData, int mode) {
        this.b = mode;
        this.e = source;
        this.f = target;
        this.c = loadEventInfo;
        this.d = mediaLoadData;
    }

    @Override
    public final void run() {
        // Mode 0 calls C and the default calls z. J0 pairs the same two branches with these
        // methods swapped.
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.source.A eventListener = ((Q0.a) this.e).this$0.h;
                Pair pair = (Pair) this.f;
                eventListener.C(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second, this.c, this.d);
                return;
            }
            default: {
                com.google.android.exoplayer2.source.A.a dispatcher = (com.google.android.exoplayer2.source.A.a) this.e;
                int windowIndex = dispatcher.a;
                com.google.android.exoplayer2.source.w.b mediaPeriodId = dispatcher.b;
                ((com.google.android.exoplayer2.source.A) this.f).z(windowIndex, mediaPeriodId, this.c, this.d);
                return;
            }
        }
    }
}
