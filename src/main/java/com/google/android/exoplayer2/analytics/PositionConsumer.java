/*
 * Captures an event time, an index and a position, and on invoke forwards them to the listener's d
 * method with the event time last. The constructor's fourth argument is not kept.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionConsumer implements ListenerSet.Event {

    /**
     * Despite its name, holds the event time passed first to the constructor.
     */
    public final AnalyticsListener.EventTime listener;
    public final int index;
    public final long position;
    public PositionConsumer(AnalyticsListener.EventTime t, int index, long position, long changeTime) {
        this.listener = t;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).d(index, position, this.listener);
    }
}
