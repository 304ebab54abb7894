/*
 * Runnable that stores a target, a mode and an argument, and run() uses the mode to pick one of
 * three calls. Each call casts the two objects to the types its branch needs.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.e80;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class G0 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    /**
     * The target comes first and the mode second, unlike the field order, so callers must keep
     * this argument order.
     */
    public G0(Object target, int mode, Object argument) {
        this.b = mode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        // Mode 0 unpacks the Pair and calls P on the drm.l listener from this$0.h. Mode 1 passes
        // the e80 argument to c on the ac3 target. Any other mode hands both objects to the static
        // I0.a.
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.drm.l eventListener = ((Q0.a) this.c).this$0.h;
                Pair pair = (Pair) this.d;
                eventListener.P(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second);
                return;
            }
            case 1:
                ((ac3) this.c).c((e80) this.d);
                return;
            default:
                io.appmetrica.analytics.impl.I0.a((io.appmetrica.analytics.impl.I0) this.c, (PluginErrorDetails) this.d);
                return;
        }
    }
}
