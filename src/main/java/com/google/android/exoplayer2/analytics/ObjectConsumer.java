/*
 * Keeps the load-event object from its constructor in a public field. Invoke only casts the
 * received object to an analytics listener. A non-listener therefore throws ClassCastException and
 * a null throws NullPointerException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ObjectConsumer implements ListenerSet.Event {

    public final Object object;
    public ObjectConsumer(AnalyticsListener.EventTime time, Object loadEventInfo, long bytesLoaded) {
        this.object = loadEventInfo;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
