package com.google.android.exoplayer2.text;

/** Adapter: the app's short name for ExoPlayer's {@link CueGroup}. */
public final class c {
    public final CueGroup cueGroup;

    public c(CueGroup cueGroup) {
        this.cueGroup = cueGroup;
    }
}
