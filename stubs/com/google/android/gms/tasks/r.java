package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Adapter: the app's short name for the Tasks library's completion-listener entry: the listener
 * and the executor it runs on. An entry dropped with its activity (see {@link B}) no longer runs.
 */
public final class r {
    final Executor executor;
    final OnCompleteListener listener;
    volatile boolean dropped;

    public r(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    void run(Task task) {
        executor.execute(() -> {
            if (!dropped) {
                listener.onComplete(task);
            }
        });
    }
}
