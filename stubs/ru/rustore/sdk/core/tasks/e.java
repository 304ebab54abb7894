package ru.rustore.sdk.core.tasks;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the success listener of a
 * task ({@link g}); it is handed the task's result on the main thread.
 */
public interface e {
    void onSuccess(Object result);
}
