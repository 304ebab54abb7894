package com.google.android.exoplayer2;

/** Adapter: the app's short name for ExoPlayer's {@link MediaMetadata}; J is EMPTY. */
public final class y0 {
    public static final y0 J = new y0(MediaMetadata.EMPTY);
    public final MediaMetadata metadata;

    public y0(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
