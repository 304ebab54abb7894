package ru.rustore.sdk.reactive.observable;

/**
 * Stand-in for the payment SDK's reactive subscription (part of the billing stand-in; the SDK is
 * not served): ends the delivery of values to one subscriber.
 */
public interface ObservableSubscription {
    void cancel();

    default void unsubscribe() {
        cancel();
    }
}
