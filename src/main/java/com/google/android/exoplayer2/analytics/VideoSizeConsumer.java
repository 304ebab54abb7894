/*
 * Holds a video size object from the constructor and, on invoke, passes that same object to the
 * listener's a method.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class VideoSizeConsumer implements ListenerSet.Event {
    public final com.google.android.exoplayer2.video.y videoSize;
    public VideoSizeConsumer(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.video.y videoSize) {
        this.videoSize = videoSize;
    }
    @Override
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if the received object is not an analytics listener.
        AnalyticsListener listener = (AnalyticsListener) obj;
        com.google.android.exoplayer2.video.y videoSize = this.videoSize;
        listener.a(videoSize);
        int i = videoSize.b;
    }
}
