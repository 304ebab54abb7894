/*
 * Stores a mode and one value, and invoke() picks a call by the mode. Mode 0 passes field e of a
 * T0 to onPlaybackStateChanged. Any other mode hands the jc3 value and the y72 target to xj0.a.
 */
package com.google.android.exoplayer2;

import com.yandex.mobile.ads.impl.jc3;
import com.yandex.mobile.ads.impl.sd3;
import com.yandex.mobile.ads.impl.xj0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

public final class J implements com.google.android.exoplayer2.util.r.a, sd3, y91 {

    public final int b;

    public final Object c;

    public J(int mode, Object value) {
        this.b = mode;
        this.c = value;
    }

    @Override
    public void invoke(Object target) {
        switch (this.b) {
            case 0:
                ((V0.c) target).onPlaybackStateChanged(((T0) this.c).e);
                return;
            default:
                xj0.a((jc3) this.c, (y72) target);
                return;
        }
    }
}
