package ru.rustore.sdk.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): a task, the answer of one
 * call to the billing stand-in. The stand-in knows its answer when the call is made; like the
 * SDK's tasks, it hands it to each listener later, on the main thread.
 */
public final class g<T> {
    private final T result;
    private final Throwable error;

    private g(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    /** A task that succeeds with the given result. */
    public static <T> g<T> succeeded(T result) {
        return new g<>(result, null);
    }

    /** A task that fails with the given error. */
    public static <T> g<T> failed(Throwable error) {
        return new g<>(null, error);
    }

    /**
     * Adds a success and a failure listener (either may be null); the one that fits the outcome
     * is called on the main thread.
     */
    public g<T> a(e onSuccess, d onFailure) {
        Handler main = new Handler(Looper.getMainLooper());
        if (error == null) {
            if (onSuccess != null) {
                main.post(() -> onSuccess.onSuccess(result));
            }
        } else if (onFailure != null) {
            main.post(() -> onFailure.onFailure(error));
        }
        return this;
    }
}
