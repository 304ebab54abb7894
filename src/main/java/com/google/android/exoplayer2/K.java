package com.google.android.exoplayer2;

public final class K implements com.google.android.exoplayer2.util.r.a {

    public final boolean b;

    public K(boolean value) {
        this.b = value;
    }

    @Override
    public final void invoke(Object target) {
        ((V0.c) target).I(this.b);
    }
}
