package com.google.android.exoplayer2.video;

/** Adapter: the app's short name for ExoPlayer's {@link VideoSize}. */
public final class y {
    public final VideoSize videoSize;

    public y(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
