package ru.rustore.sdk.reactive.observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the payment SDK's reactive stream (part of the billing stand-in; the SDK is not
 * served): hands each value of its source to the subscriber until the subscription is cancelled.
 */
public interface Observable<T> {
    ObservableSubscription subscribe(Function1<? super T, Unit> onNext);
}
