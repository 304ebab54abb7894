/*
 * Runnable that uses the mode to choose between two calls. Mode 0 unpacks a Pair and calls U on
 * the drm.l listener from a Q0.a's this$0.h.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import java.util.Map;

public final class L0 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public L0(Object target, int mode, Object argument) {
        this.b = mode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.drm.l eventListener = ((Q0.a) this.c).this$0.h;
                Pair pair = (Pair) this.d;
                eventListener.U(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second);
                return;
            }
            // Any other mode takes the key of a Map.Entry, casts it to a firebase events b, and
            // calls a on it with the argument cast to an events a.
            default:
                ((com.google.firebase.events.b) ((Map.Entry) this.c).getKey()).a((com.google.firebase.events.a) this.d);
                return;
        }
    }
}
