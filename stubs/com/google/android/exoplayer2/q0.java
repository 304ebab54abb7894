package com.google.android.exoplayer2;

/**
 * Adapter: the app's short name for ExoPlayer's {@link HeartRating}; f and g are its bundle keys
 * (rated, is heart).
 */
public final class q0 extends q {
    public static final String f = Integer.toString(1, Character.MAX_RADIX);
    public static final String g = Integer.toString(2, Character.MAX_RADIX);

    public q0() {
        super(new HeartRating());
    }

    public q0(boolean isHeart) {
        super(new HeartRating(isHeart));
    }
}
