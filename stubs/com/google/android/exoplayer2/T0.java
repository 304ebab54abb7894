package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's internal playback info (not public in the library): l is whether the
 * player plays when ready and e the playback state, as the app's merged player-state event reads
 * them.
 */
public final class T0 {
    public final boolean l;
    public final int e;

    public T0(boolean playWhenReady, int playbackState) {
        this.l = playWhenReady;
        this.e = playbackState;
    }
}
