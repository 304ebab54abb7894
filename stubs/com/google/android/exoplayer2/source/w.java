package com.google.android.exoplayer2.source;

/** Adapter: the app's short name for ExoPlayer's {@link MediaSource}; {@code w.b} carries a MediaPeriodId. */
public interface w extends MediaSource {
    /** MediaSource.MediaPeriodId. */
    final class b {
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public b(MediaSource.MediaPeriodId mediaPeriodId) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
