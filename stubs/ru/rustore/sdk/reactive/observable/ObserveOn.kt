// Stand-in for the payment SDK's observeOn operator (part of the billing stand-in; the SDK is not
// served): hands each value on through the scheduler.
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Scheduler

fun <T> Observable<T>.observeOn(scheduler: Scheduler): Observable<T> {
    val source = this
    return Observable { onNext -> source.subscribe { value -> scheduler.execute { onNext.invoke(value) } } }
}
