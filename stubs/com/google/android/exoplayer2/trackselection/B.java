package com.google.android.exoplayer2.trackselection;

/** Adapter: the app's short name for ExoPlayer's {@link TrackSelectionParameters}. */
public final class B {
    public final TrackSelectionParameters parameters;

    public B(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
