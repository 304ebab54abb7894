/*
 * Receives ExoPlayer callbacks for the video on the group comments screen. It acts only on
 * playback state changes, showing or hiding the player view's controller; every other callback is
 * an empty override. The listener keeps only the activity and reads its playerView each time a
 * state arrives.
 */
package tat.example.ildar.seer.groups;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

// slushatel sostoianiia video-pleera
public final class PlayerControllerStateListener implements com.google.android.exoplayer2.V0.c {

    /**
     * Its playerView is read on every state change, so that view has to exist before the player
     * reports states.
     */
    public final Group_Comments_List_Activity activity;

    public PlayerControllerStateListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    /**
     * This override and the ones after it, apart from onPlaybackStateChanged, have empty bodies,
     * so those events leave the screen unchanged.
     */
    @Override
    public final void I(boolean shuffleModeEnabled) {
    }

    @Override
    public final void a(com.google.android.exoplayer2.video.y videoSize) {
    }

    @Override
    public final void N(int repeatMode) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void R(com.google.android.exoplayer2.trackselection.B trackSelectionParameters) {
    }

    @Override
    public final void h(com.google.android.exoplayer2.text.c cues) {
    }

    @Override
    public final void F(int reason, com.google.android.exoplayer2.V0.d oldPosition, com.google.android.exoplayer2.V0.d newPosition) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void j(com.google.android.exoplayer2.metadata.a metadata) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void S(com.google.android.exoplayer2.U0 playbackParameters) {
    }

    @Override
    public final void g(PlaybackException error) {
    }

    @Override
    public final void w(com.google.android.exoplayer2.n1 tracks) {
    }

    @Override
    public final void L(int state) {
    }

    @Override
    public final void A(com.google.android.exoplayer2.V0.a events) {
    }

    @Override
    public final void H(com.google.android.exoplayer2.y0 mediaMetadata) {
    }

    @Override
    public final void O(com.google.android.exoplayer2.u0 timeline, int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * Playback errors take no action here. After an error the player moves to state 1 (idle),
     * which onPlaybackStateChanged handles.
     */
    @Override
    public final void V(PlaybackException error) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void J(com.google.android.exoplayer2.V0.b events) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
    }

    /**
     * This callback also carries the playback state but does nothing; only onPlaybackStateChanged
     * acts on it.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    // reagiruem na izmenenie sostoianiia pleera
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // States follow the player constants: 1 idle, 2 buffering, 3 ready, 4 ended. Idle and
        // ended make the same call, ready makes another, and buffering leaves the view unchanged.
        switch (playbackState) {
            // Values outside 1 to 4 match no case and change nothing. Example: a playback error
            // moves the player to 1, so the controller comes up just as at the end of a video.
            case 1:
                // idle
                activity.playerView.showController();
                break;
            // The view is not touched, so the controller keeps the visibility the previous state
            // gave it, e.g. hidden when ready (3) turns into buffering (2).
            case 2:
                // buffering
                break;
            // The controller is hidden every time the state returns to 3, including when buffering
            // ends, even if it was open.
            case 3:
                // ready
                activity.playerView.hideController();
                break;
            // An ended video shows the controller until the state next reaches 3.
            case 4:
                // konec playbacka
                activity.playerView.showController();
                break;
        }
    }
}
