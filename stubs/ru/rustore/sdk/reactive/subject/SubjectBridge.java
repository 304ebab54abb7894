package ru.rustore.sdk.reactive.subject;

import ru.rustore.sdk.reactive.observable.Observable;

/**
 * Stand-in for the payment SDK's subject-to-observable bridge (part of the billing stand-in; the
 * SDK is not served).
 */
public final class SubjectBridge {
    private SubjectBridge() {
    }

    public static <T> Observable<T> asObservable(a<T> subject) {
        return subject;
    }
}
