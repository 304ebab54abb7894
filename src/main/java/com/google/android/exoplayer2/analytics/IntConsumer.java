/*
 * Keeps only the int from its constructor arguments and, when invoked, passes it to the listener's
 * c method.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.V0;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntConsumer implements ListenerSet.Event {
    public final int index;
    public IntConsumer(AnalyticsListener.EventTime eventTime, int index, V0.d positionInfo, V0.d positionInfo2) {
        this.index = index;
    }
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).c(this.index);
    }
}
