package com.google.android.exoplayer2.util;

/** Adapter: the app's short name for ExoPlayer's {@link ListenerSet}; {@code r.a} is ListenerSet.Event. */
public final class r {
    private r() {
    }

    /** ListenerSet.Event. */
    public interface a<T> extends ListenerSet.Event<T> {
        @Override
        void invoke(@androidx.annotation.Nullable T listener);
    }
}
