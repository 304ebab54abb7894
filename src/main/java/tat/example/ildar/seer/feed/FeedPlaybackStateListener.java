/*
 * Listens to an ExoPlayer player for one feed row and shows or hides that row's playback controls
 * as the playback state changes. onPlaybackStateChanged is the only callback with a body; every
 * other callback of the V0.c interface is empty.
 */
package tat.example.ildar.seer.feed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.U0;
import com.google.android.exoplayer2.V0;
import com.google.android.exoplayer2.n1;
import com.google.android.exoplayer2.u0;
import com.google.android.exoplayer2.y0;

import java.util.List;

public final class FeedPlaybackStateListener implements V0.c {
    /**
     * The row whose playerView controls are toggled.
     */
    public final Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder holder;

    public FeedPlaybackStateListener(Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder messageViewHolder) {
        this.holder = messageViewHolder;
    }

    /**
     * This and the other empty callbacks exist only to implement the interface. Even the two that
     * receive a PlaybackException do nothing, so an error leaves the controls as the last state
     * change set them.
     */
    @Override
    public final void A(V0.a commands) {
    }

    @Override
    public final void F(int i, V0.d oldPosition, V0.d newPosition) {
    }

    @Override
    public final void H(y0 mediaMetadata) {
    }

    @Override
    public final void I(boolean enabled) {
    }

    @Override
    public final void J(V0.b events) {
    }

    @Override
    public final void L(int i) {
    }

    @Override
    public final void N(int i) {
    }

    @Override
    public final void O(u0 mediaItem, int i) {
    }

    @Override
    public final void R(com.google.android.exoplayer2.trackselection.B parameters) {
    }

    @Override
    public final void S(U0 playbackParameters) {
    }

    @Override
    public final void V(PlaybackException playbackException) {
    }

    @Override
    public final void a(com.google.android.exoplayer2.video.y videoSize) {
    }

    @Override
    public final void g(PlaybackException playbackException) {
    }

    @Override
    public final void h(com.google.android.exoplayer2.text.c cues) {
    }

    @Override
    public final void j(com.google.android.exoplayer2.metadata.a metadata) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int i) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder messageViewHolder = this.holder;
        // These are ExoPlayer's player states: 1 idle, 2 buffering, 3 ready, 4 ended. Idle and
        // ended both show the controller and ready hides it. Buffering leaves the view unchanged, so
        // whatever idle or ready last set stays visible.
        if (i == 1) {
            messageViewHolder.playerView.showController();
            return;
        }
        // Any state value outside 1 to 4 is ignored as well.
        if (i != 2) {
            if (i == 3) {
                messageViewHolder.playerView.hideController();
            } else if (i == 4) {
                messageViewHolder.playerView.showController();
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    /**
     * This callback also carries a state but is ignored, so controller visibility follows
     * onPlaybackStateChanged alone.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void w(n1 tracks) {
    }
}
