package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

/** Hands the player builder the renderers factory it was made with. */
public final class A implements Supplier<RenderersFactory> {
    public final v renderersFactory;

    public A(v renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final RenderersFactory get() {
        return renderersFactory;
    }
}
