package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Adapter: the app's short name for ExoPlayer's {@link Rating}, wrapping a real rating;
 * {@code q.a} makes values from a bundle (Bundleable.Creator).
 */
public abstract class q {
    public final Rating rating;

    protected q(Rating rating) {
        this.rating = rating;
    }

    /** Bundleable.Creator. */
    public interface a<T> {
        T fromBundle(Bundle bundle);
    }
}
