package ru.rustore.sdk.core.tasks;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the failure listener under
 * its public name. Some of the app's listeners implement this name and are handed to a task where
 * the short name {@link d} is expected, so it is that same listener.
 */
public interface OnFailureListener extends d {
}
