package ru.rustore.sdk.reactive.subject;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.reactive.observable.Observable;
import ru.rustore.sdk.reactive.observable.ObservableSubscription;

/**
 * Stand-in for the payment SDK's state subject (part of the billing stand-in; the SDK is not
 * served): c is the current value, b sets it and hands it to the subscribers; a new subscriber
 * gets the current value first.
 */
public final class a<T> implements Observable<T> {
    public T c;
    private final CopyOnWriteArrayList<Function1<? super T, Unit>> subscribers = new CopyOnWriteArrayList<>();

    public a(T initial) {
        this.c = initial;
    }

    public final void b(T value) {
        this.c = value;
        for (Function1<? super T, Unit> s : subscribers) {
            s.invoke(value);
        }
    }

    @Override
    public ObservableSubscription subscribe(Function1<? super T, Unit> onNext) {
        subscribers.add(onNext);
        if (c != null) {
            onNext.invoke(c);
        }
        return () -> subscribers.remove(onNext);
    }
}
