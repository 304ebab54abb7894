package com.google.android.exoplayer2.metadata;

/** Adapter: the app's short name for ExoPlayer's {@link Metadata}. */
public final class a {
    public final Metadata metadata;

    public a(Metadata metadata) {
        this.metadata = metadata;
    }
}
