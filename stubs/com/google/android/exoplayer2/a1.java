package com.google.android.exoplayer2;

/** Adapter: the app's short name for ExoPlayer's {@link Rating} bundle keys; b is the rating type's key. */
public final class a1 {
    public static final String b = Integer.toString(0, Character.MAX_RADIX);

    private a1() {
    }
}
