package com.google.firebase.concurrent;

import android.os.StrictMode;

/**
 * Stand-in for Firebase's thread factory settings (Firebase is not served here): c is the thread
 * priority and d the StrictMode thread policy that its tasks run with.
 */
public final class a {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
