package com.google.android.exoplayer2.source;

/**
 * Stand-in for the source side of ExoPlayer's progressive media source: u() records the source
 * info that a period reports (duration, seekable, live).
 */
public final class H {
    public long durationUs;
    public boolean isSeekable;
    public boolean isLive;

    /** onSourceInfoRefreshed. */
    public void u(long durationUs, boolean isSeekable, boolean isLive) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isLive = isLive;
    }
}
