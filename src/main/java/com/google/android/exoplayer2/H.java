/*
 * Keeps one stored object and serves two interfaces with it. a(long) hands the value to a jr0,
 * while invoke() passes field g of a T0 to onIsLoadingChanged.
 */
package com.google.android.exoplayer2;

import com.yandex.mobile.ads.impl.jr0;
import com.yandex.mobile.ads.impl.yo;

public final class H implements com.google.android.exoplayer2.util.r.a, yo {

    public final Object b;

    /**
     * a() casts the value to jr0 and invoke() casts it to T0, so each instance suits only one of
     * the two methods.
     */
    public H(Object value) {
        this.b = value;
    }

    @Override
    public long a(long value) {
        return ((jr0) this.b).a(value);
    }

    @Override
    public void invoke(Object target) {
        V0.c listener = (V0.c) target;
        T0 playbackInfo = (T0) this.b;
        boolean isLoading = playbackInfo.g;
        // Throws NullPointerException here, before the callback, if listener is null.
        listener.getClass();
        listener.onIsLoadingChanged(playbackInfo.g);
    }
}
