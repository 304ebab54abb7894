/*
 * Listener callback that passes its stored width and height to onSurfaceSizeChanged on the V0.c
 * target.
 */
package com.google.android.exoplayer2;

public final class Q implements com.google.android.exoplayer2.util.r.a {

    public final int b;

    public final int c;

    public Q(int width, int height) {
        this.b = width;
        this.c = height;
    }

    @Override
    public final void invoke(Object target) {
        ((V0.c) target).onSurfaceSizeChanged(this.b, this.c);
    }
}
