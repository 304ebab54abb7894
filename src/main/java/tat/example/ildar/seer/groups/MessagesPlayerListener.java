/*
 * Listens to a message-list row's player and reacts only to playback-state changes, hiding or
 * showing that row's player controls. Every other event callback is empty, so those events have no
 * effect.
 */
package tat.example.ildar.seer.groups;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

public final class MessagesPlayerListener implements com.google.android.exoplayer2.V0.c {

    /**
     * The row whose playerView this listener shows and hides the controls of.
     */
    public final Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder holder;

    public MessagesPlayerListener(Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void A(com.google.android.exoplayer2.V0.a commands) {}

    @Override
    public void F(int reason, com.google.android.exoplayer2.V0.d oldPosition, com.google.android.exoplayer2.V0.d newPosition) {}

    @Override
    public void H(com.google.android.exoplayer2.y0 mediaMetadata) {}

    @Override
    public void I(boolean enabled) {}

    @Override
    public void J(com.google.android.exoplayer2.V0.b events) {}

    @Override
    public void L(int mode) {}

    @Override
    public void N(int mode) {}

    @Override
    public void O(com.google.android.exoplayer2.u0 mediaItem, int reason) {}

    @Override
    public void R(com.google.android.exoplayer2.trackselection.B parameters) {}

    @Override
    public void S(com.google.android.exoplayer2.U0 parameters) {}

    @Override
    public void V(PlaybackException error) {}

    @Override
    public void a(com.google.android.exoplayer2.video.y videoSize) {}

    @Override
    public void g(PlaybackException error) {}

    @Override
    public void h(com.google.android.exoplayer2.text.c cueGroup) {}

    @Override
    public void j(com.google.android.exoplayer2.metadata.a metadata) {}

    @Override
    public void onCues(List cues) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackStateChanged(final int state) {
        // For example, reaching the end (4) brings the controller back so the user can replay. Any
        // state not listed here leaves the controller as it is.
        switch (state) {
            case 3: // ready
                holder.playerView.hideController();
                break;
            case 1: // idle
                holder.playerView.showController();
                break;
            case 4: // ended
                holder.playerView.showController();
                break;
        }

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {

    }

    @Override
    public void onSurfaceSizeChanged(int i, int i1) {

    }

    @Override
    public void onVolumeChanged(float volume) {}

    @Override
    public void w(com.google.android.exoplayer2.n1 tracks) {}

}
