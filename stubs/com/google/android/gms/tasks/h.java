package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Adapter: the app's short name for Play services' {@link TaskExecutors}; a is MAIN_THREAD. */
public final class h {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private h() {
    }
}
