package ru.rustore.sdk.core.tasks;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the failure listener of a
 * task ({@link g}); it is handed the task's error on the main thread.
 */
public interface d {
    void onFailure(Throwable throwable);
}
