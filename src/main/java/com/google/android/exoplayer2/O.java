/*
 * Listener callback that passes its stored int to N on the V0.c target.
 */
package com.google.android.exoplayer2;

public final class O implements com.google.android.exoplayer2.util.r.a {

    public final int b;

    public O(int value) {
        this.b = value;
    }

    @Override
    public final void invoke(Object target) {
        ((V0.c) target).N(this.b);
    }
}
