package com.google.android.exoplayer2;

/** Adapter: the app's short name for the success side of a future's callback; {@code l0.e} is told the result. */
public final class l0 {
    private l0() {
    }

    /** A future's success callback. */
    public interface e {
        void onSuccess(Object result);
    }
}
