package com.google.android.exoplayer2.metadata.icy;

/** Adapter: the app's short name for ExoPlayer's {@link IcyHeaders}. */
public final class b {
    public final IcyHeaders headers;

    public b(IcyHeaders headers) {
        this.headers = headers;
    }
}
