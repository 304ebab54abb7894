package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's internal media source list (not public in the library): h is its DRM
 * event listener, and {@code Q0.a} the forwarding listener that reaches it through this$0.
 */
public final class Q0 {
    public final com.google.android.exoplayer2.drm.l h;

    public Q0(com.google.android.exoplayer2.drm.l h) {
        this.h = h;
    }

    /** The forwarding event listener of a media source list. */
    public static final class a {
        public final Q0 this$0;

        public a(Q0 list) {
            this.this$0 = list;
        }
    }
}
