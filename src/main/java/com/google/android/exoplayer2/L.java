/*
 * Listener callback that passes its stored float to onVolumeChanged on the V0.c target.
 */
package com.google.android.exoplayer2;

public final class L implements com.google.android.exoplayer2.util.r.a {

    public final float b;

    public L(float volume) {
        this.b = volume;
    }

    @Override
    public final void invoke(Object target) {
        ((V0.c) target).onVolumeChanged(this.b);
    }
}
