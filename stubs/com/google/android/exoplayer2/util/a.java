package com.google.android.exoplayer2.util;

/** Adapter: the app's short name for ExoPlayer's {@link Assertions}. */
public final class a {
    private a() {
    }

    /** Assertions.checkArgument(boolean). */
    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** Assertions.checkState(boolean). */
    public static void d(boolean expression) {
        Assertions.checkState(expression);
    }
}
