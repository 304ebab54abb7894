/*
 * Stores a target, a kind code and an argument, and on invoke uses the kind to choose one of two
 * calls on the received object. Kind 0 treats the received object as an analytics listener and the
 * target as the event time. Any other kind hands the target, the argument and the received object
 * to x80.a.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df;
import com.yandex.mobile.ads.impl.q72;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class DispatchingConsumer implements ListenerSet.Event, y91 {
    /**
     * Chooses the branch in invoke: 0 for the analytics call, any other value for the x80.a path.
     */
    public final int kind;
    public final Object target, argument;

    public DispatchingConsumer(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).h((AnalyticsListener.EventTime) this.target,
                        (com.google.android.exoplayer2.source.t) this.argument);
                return;
            default:
                // These casts throw ClassCastException if the constructor arguments do not fit the
                // chosen kind.
                q72 item = (q72) this.argument;
                x80.a((bf) this.target, item, (df) obj);
                return;
        }
    }
}
