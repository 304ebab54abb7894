/*
 * Abstract base whose kind field picks toString: kind 2 casts this to n.b and prints its c field,
 * other kinds use Object's default.
 */
package androidx.arch.core.executor;

import android.view.View;

import com.google.android.exoplayer2.upstream.n;

public abstract class c {
    public final int b_4;

    public c(int kind) {
        b_4 = kind;
    }

    @Override
    public String toString() {
        switch (b_4) {
            case 2:
                return ((n.b) this).c.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Always kind 1.
     */
    public c(boolean flag) {
        b_4 = 1;
    }

    public abstract View c(int id);

    public abstract boolean d();
}
