package com.google.android.exoplayer2;

/**
 * Adapter: the app's short name for the player implementation that ExoPlayer's builder returns.
 * It is the real library's player (SimpleExoPlayer, which hands every call on to ExoPlayerImpl);
 * the short-named members hand on to the public ones.
 */
public class b0 extends SimpleExoPlayer implements x {

    /** The player's listener set: {@code l.a(listener)} adds a listener. */
    public final Listeners l = new Listeners();

    b0(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    /** setPlayWhenReady(boolean). */
    public final void u(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** isPlaying(). */
    public final boolean D() {
        return isPlaying();
    }

    /** setVolume(float). */
    public final void e(float volume) {
        setVolume(volume);
    }

    /** seekTo(long) as the player inlines it: a seek in the current item (command 5) to positionMs. */
    public final void b(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }

    /** seekTo(long). */
    public final void s(long positionMs) {
        seekTo(positionMs);
    }

    /** setMediaItem(MediaItem). */
    public final void b0(u0 mediaItem) {
        setMediaItem(mediaItem.mediaItem);
    }

    /** addListener(Player.Listener). */
    public final void x(Player.Listener listener) {
        addListener(listener);
    }

    public final class Listeners {
        public void a(Player.Listener listener) {
            addListener(listener);
        }
    }
}
