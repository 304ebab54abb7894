/*
 * Listener callback that passes its stored int c to L on the V0.c target. It reads field a of the
 * stored T0 but does not pass it on.
 */
package com.google.android.exoplayer2;

public final class P implements com.google.android.exoplayer2.util.r.a {

    public final T0 b;

    public final int c;

    public P(T0 playbackInfo, int reason) {
        this.b = playbackInfo;
        this.c = reason;
    }

    @Override
    public final void invoke(Object target) {
        V0.c listener = (V0.c) target;
        k1 timeline = this.b.a;
        listener.L(this.c);
    }
}
