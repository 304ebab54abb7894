package com.google.android.exoplayer2.analytics;

/**
 * Adapter: the app's short name for ExoPlayer's analytics listener ({@link AnalyticsListener});
 * {@code b.a} carries an {@link AnalyticsListener.EventTime}.
 */
public interface b extends AnalyticsListener {
    /** AnalyticsListener.EventTime. */
    final class a {
        public final AnalyticsListener.EventTime eventTime;

        public a(AnalyticsListener.EventTime eventTime) {
            this.eventTime = eventTime;
        }
    }
}
