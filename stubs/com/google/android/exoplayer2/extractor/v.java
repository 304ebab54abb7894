package com.google.android.exoplayer2.extractor;

/**
 * Adapter: the app's short name for ExoPlayer's {@link SeekMap}: i() is getDurationUs() and c()
 * isSeekable(); {@code v.b} is SeekMap.Unseekable.
 */
public interface v extends SeekMap {
    default long i() {
        return getDurationUs();
    }

    default boolean c() {
        return isSeekable();
    }

    /** SeekMap.Unseekable. */
    class b extends SeekMap.Unseekable implements v {
        public b(long durationUs) {
            super(durationUs);
        }
    }
}
