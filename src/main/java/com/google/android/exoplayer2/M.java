/*
 * Keeps one object for two uses. a(df3) passes the value with the stored wp1 to xp1.a. The
 * two-argument a() wraps the flags in a new V0.b and passes it to J on the listener.
 */
package com.google.android.exoplayer2;

import com.yandex.mobile.ads.impl.ai2;
import com.yandex.mobile.ads.impl.df3;
import com.yandex.mobile.ads.impl.si2;
import com.yandex.mobile.ads.impl.wp1;
import com.yandex.mobile.ads.impl.xp1;

public final class M implements com.google.android.exoplayer2.util.r.b, ai2, si2 {

    public final Object b;

    public M(Object value) {
        this.b = value;
    }

    @Override
    public void a(df3 value) {
        xp1.a((wp1) this.b, value);
    }

    @Override
    public void a(Object target, com.google.android.exoplayer2.util.m flags) {
        V0.c listener = (V0.c) target;
        ((b0) this.b).getClass();
        listener.J(new V0.b(flags));
    }
}
