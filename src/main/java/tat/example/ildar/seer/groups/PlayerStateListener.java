/*
 * Listens to player events for one pager page and uses only playback state changes, to hide that
 * page's progress bar. Every other callback has an empty body and changes nothing.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

public final class PlayerStateListener implements com.google.android.exoplayer2.V0.c {
    public final Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder viewHolder;

    public PlayerStateListener(Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void A(com.google.android.exoplayer2.V0.a value) {

    }

    @Override
    public final void F(int value, com.google.android.exoplayer2.V0.d first, com.google.android.exoplayer2.V0.d second) {

    }

    @Override
    public final void H(com.google.android.exoplayer2.y0 value) {

    }

    @Override
    public final void I(boolean enabled) {

    }

    @Override
    public final void J(com.google.android.exoplayer2.V0.b value) {

    }

    @Override
    public final void L(int value) {

    }

    @Override
    public final void N(int value) {

    }

    @Override
    public final void O(com.google.android.exoplayer2.u0 mediaItem, int reason) {

    }

    @Override
    public final void R(com.google.android.exoplayer2.trackselection.B selection) {

    }

    @Override
    public final void S(com.google.android.exoplayer2.U0 value) {

    }

    /**
     * Errors are ignored here, so after a failure the bar goes away only if a later state change
     * of 1, 3 or 4 arrives.
     */
    @Override
    public final void V(PlaybackException error) {

    }

    @Override
    public final void a(com.google.android.exoplayer2.video.y videoSize) {

    }

    /**
     * Also empty: an error reported through this callback leaves the bar as it is.
     */
    @Override
    public final void g(PlaybackException error) {

    }

    @Override
    public final void h(com.google.android.exoplayer2.text.c cues) {

    }

    @Override
    public final void j(com.google.android.exoplayer2.metadata.a metadata) {

    }

    @Override
    public final void onCues(List cues) {

    }

    /**
     * A change in loading does not touch the bar; only onPlaybackStateChanged does.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    // the progress bar stays as it is while buffering (state 2)
    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        // Three states hide the bar with the same call. Values not listed fall through the switch
        // with no effect, and a state that arrives twice simply hides the bar again.
        switch (playbackState) {
            case 1:
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 4:
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    /**
     * This combined callback is empty, so all handling of the state lives in
     * onPlaybackStateChanged above.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    /**
     * The first rendered frame does not hide the bar by itself.
     */
    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void w(com.google.android.exoplayer2.n1 value) {

    }

}
