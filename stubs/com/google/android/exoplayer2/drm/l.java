package com.google.android.exoplayer2.drm;

/**
 * Adapter: the app's short name for ExoPlayer's {@link DrmSessionEventListener}; the short-named
 * events hand on to the public ones.
 */
public interface l extends DrmSessionEventListener {
    /** onDrmKeysLoaded. */
    default void X(int windowIndex, com.google.android.exoplayer2.source.w.b mediaPeriodId) {
        onDrmKeysLoaded(windowIndex, mediaPeriodId == null ? null : mediaPeriodId.mediaPeriodId);
    }

    /** onDrmKeysRemoved. */
    default void M(int windowIndex, com.google.android.exoplayer2.source.w.b mediaPeriodId) {
        onDrmKeysRemoved(windowIndex, mediaPeriodId == null ? null : mediaPeriodId.mediaPeriodId);
    }
}
