// Stand-in for the payment SDK's subject-to-observable operator (part of the billing stand-in; the
// SDK is not served).
package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.observable.Observable

fun <T> a<T>.toObservable(): Observable<T> = this
