/*
 * Runnable that forwards one load event in one of two ways, chosen by mode b. Mode 0 takes the
 * index and id from a Pair and uses the listener from this$0.h on a Q0.a. Any other mode takes
 * them from fields a and b of a source.A.a and calls a source.A passed in directly.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

public final class J0 implements Runnable {

    public final int b;

    public final Object e;

    public final Object f;

    public final com.google.android.exoplayer2.source.q c;

    public final com.google.android.exoplayer2.source.t d;

    /**
     * For mode 0, source must be a Q0.a and target a Pair of an Integer and a source.w.b. For any
     * other mode, source must be a source.A.a and target a source.A.
     */
    public J0(Object source, Object target, com.google.android.exoplayer2.source.q loadEventInfo,
            com.google.android.exoplayer2.source.t mediaLoadData, int mode) {
        this.b = mode;
        this.e = source;
        this.f = target;
        this.c = loadEventInfo;
        this.d = mediaLoadData;
    }

    @Override
    public final void run() {
        // Mode 0 calls z and the default calls C, the reverse of I0's pairing.
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.source.A eventListener = ((Q0.a) this.e).this$0.h;
                Pair pair = (Pair) this.f;
                eventListener.z(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second, this.c, this.d);
                return;
            }
            default: {
                com.google.android.exoplayer2.source.A.a dispatcher = (com.google.android.exoplayer2.source.A.a) this.e;
                int windowIndex = dispatcher.a;
                com.google.android.exoplayer2.source.w.b mediaPeriodId = dispatcher.b;
                ((com.google.android.exoplayer2.source.A) this.f).C(windowIndex, mediaPeriodId, this.c, this.d);
                return;
            }
        }
    }
}
