package com.google.android.exoplayer2;

/** Adapter: the app's short name for ExoPlayer's {@link PlaybackParameters}. */
public final class U0 {
    public final PlaybackParameters parameters;

    public U0(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
