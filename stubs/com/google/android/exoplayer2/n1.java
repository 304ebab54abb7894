package com.google.android.exoplayer2;

/** Adapter: the app's short name for ExoPlayer's {@link Tracks}. */
public final class n1 {
    public final Tracks tracks;

    public n1(Tracks tracks) {
        this.tracks = tracks;
    }
}
