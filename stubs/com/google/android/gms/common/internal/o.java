package com.google.android.gms.common.internal;

/** Adapter: the app's short name for Play services' {@link Preconditions}. */
public final class o {
    private o() {
    }

    /** Preconditions.checkNotNull(Object, Object). */
    public static <T> T k(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
