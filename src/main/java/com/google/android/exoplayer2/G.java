/*
 * Stores a mode and one value, and invoke() uses the mode to choose which call to make. It casts
 * both the value and the target to the types that mode needs.
 */
package com.google.android.exoplayer2;

import com.yandex.mobile.ads.impl.jm1;
import com.yandex.mobile.ads.impl.xj0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

public final class G implements com.google.android.exoplayer2.util.r.a, y91 {

    public final int b;

    public final Object c;

    public G(int mode, Object value) {
        this.b = mode;
        this.c = value;
    }

    @Override
    public final void invoke(Object target) {
        // Mode 0 passes the y0 value to H on a V0.c target. Mode 1 passes the error to g on an
        // analytics.b target. Any other mode hands the jm1 value and the y72 target to xj0.a.
        switch (this.b) {
            case 0:
                ((V0.c) target).H((y0) this.c);
                return;
            case 1:
                ((com.google.android.exoplayer2.analytics.b) target).g((PlaybackException) this.c);
                return;
            default:
                xj0.a((jm1) this.c, (y72) target);
                return;
        }
    }

    /**
     * Fixes mode 1, so invoke() reports the error. The event-time argument is not stored.
     */
    public G(com.google.android.exoplayer2.analytics.b.a eventTime, PlaybackException error) {
        this.b = 1;
        this.c = error;
    }
}
