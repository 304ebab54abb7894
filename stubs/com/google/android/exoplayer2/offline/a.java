package com.google.android.exoplayer2.offline;

/** Adapter: the app's short name for ExoPlayer's {@link StreamKey}. */
public final class a {
    public final StreamKey streamKey;

    public a(StreamKey streamKey) {
        this.streamKey = streamKey;
    }
}
