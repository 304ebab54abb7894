package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

/**
 * Adapter: the app's short name for ExoPlayer's {@link ExoPlayer} interface, with {@code x.b}
 * for {@link ExoPlayer.Builder}. Players are built by the real library (see {@link b0}).
 */
public interface x extends ExoPlayer {

    /** ExoPlayer.Builder: {@code a()} is build(). */
    final class b {
        private final SimpleExoPlayer.Builder builder;

        public b(Context context) {
            this.builder = new SimpleExoPlayer.Builder(context);
        }

        /** The builder form that takes the renderers factory and media source factory suppliers. */
        public b(Context context, Supplier<? extends RenderersFactory> renderersFactory,
                Supplier<? extends MediaSource.Factory> mediaSourceFactory) {
            this.builder = new SimpleExoPlayer.Builder(context, renderersFactory.get())
                    .setMediaSourceFactory(mediaSourceFactory.get());
        }

        public b0 a() {
            return new b0(builder);
        }
    }
}
