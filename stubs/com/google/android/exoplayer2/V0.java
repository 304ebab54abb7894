/*
 * Puts ExoPlayer's Player and its Commands, Events, Listener and PositionInfo under short names.
 * Each overridden Listener callback wraps its arguments in the short-named holder and calls the
 * matching short-named default, which does nothing unless a listener overrides it.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Adapter: the app's short name for ExoPlayer's {@link Player}, with its nested Commands (a),
 * Events (b), Listener (c) and PositionInfo (d).
 */
public interface V0 extends Player {

    /** Player.Commands. */
    final class a {
        public final Player.Commands commands;

        public a(Player.Commands commands) {
            this.commands = commands;
        }
    }

    /** Player.Events. */
    final class b {
        public final Player.Events events;

        public b(Player.Events events) {
            this.events = events;
        }
    }

    /**
     * Player.Listener. The callbacks that the app names by short names are handed on from the
     * real listener callbacks, their arguments wrapped in the app's short-named types.
     */
    interface c extends Player.Listener {
        /** onAvailableCommandsChanged. */
        default void A(a commands) {
        }

        /** onPositionDiscontinuity(old, new, reason). */
        default void F(int reason, d oldPosition, d newPosition) {
        }

        /** onMediaMetadataChanged. */
        default void H(y0 mediaMetadata) {
        }

        /** onShuffleModeEnabledChanged. */
        default void I(boolean shuffleModeEnabled) {
        }

        /** onEvents. */
        default void J(b events) {
        }

        /** onPositionDiscontinuity(reason). */
        default void L(int reason) {
        }

        /** onRepeatModeChanged. */
        default void N(int repeatMode) {
        }

        /** onMediaItemTransition. */
        default void O(u0 mediaItem, int reason) {
        }

        /** onTrackSelectionParametersChanged. */
        default void R(com.google.android.exoplayer2.trackselection.B parameters) {
        }

        /** onPlaybackParametersChanged. */
        default void S(U0 playbackParameters) {
        }

        /** onPlayerError. */
        default void V(PlaybackException error) {
        }

        /** onVideoSizeChanged. */
        default void a(com.google.android.exoplayer2.video.y videoSize) {
        }

        /** onPlayerErrorChanged. */
        default void g(PlaybackException error) {
        }

        /** onCues(CueGroup). */
        default void h(com.google.android.exoplayer2.text.c cues) {
        }

        /** onMetadata. */
        default void j(com.google.android.exoplayer2.metadata.a metadata) {
        }

        /** onTracksChanged. */
        default void w(n1 tracks) {
        }

        @Override
        default void onAvailableCommandsChanged(Player.Commands availableCommands) {
            A(new a(availableCommands));
        }

        @Override
        default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            F(reason, new d(oldPosition), new d(newPosition));
        }

        @Override
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            H(new y0(mediaMetadata));
        }

        @Override
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            I(shuffleModeEnabled);
        }

        /**
         * The player argument is dropped, so J gets only the events.
         */
        @Override
        default void onEvents(Player player, Player.Events events) {
            J(new b(events));
        }

        @Override
        default void onPositionDiscontinuity(int reason) {
            L(reason);
        }

        @Override
        default void onRepeatModeChanged(int repeatMode) {
            N(repeatMode);
        }

        @Override
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
            // The library may report a transition with no media item, so null is handed on as null
            // instead of being wrapped.
            O(mediaItem == null ? null : new u0(mediaItem), reason);
        }

        @Override
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            R(new com.google.android.exoplayer2.trackselection.B(parameters));
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            S(new U0(playbackParameters));
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            V(error);
        }

        @Override
        default void onVideoSizeChanged(VideoSize videoSize) {
            a(new com.google.android.exoplayer2.video.y(videoSize));
        }

        @Override
        default void onPlayerErrorChanged(PlaybackException error) {
            g(error);
        }

        @Override
        default void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
            h(new com.google.android.exoplayer2.text.c(cueGroup));
        }

        @Override
        default void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
            j(new com.google.android.exoplayer2.metadata.a(metadata));
        }

        @Override
        default void onTracksChanged(Tracks tracks) {
            w(new n1(tracks));
        }
    }

    /** Player.PositionInfo. */
    final class d {
        public final Player.PositionInfo positionInfo;

        public d(Player.PositionInfo positionInfo) {
            this.positionInfo = positionInfo;
        }
    }
}
