/*
 * Adapts reactive Singles to the SDK's Task and wraps them with device-scoring hooks.
 */
package ru.rustore.sdk.pay.internal.utils

import com.google.android.gms.internal.measurement.A4
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pay.internal.network.session.authorized.SessionCallbackHandler
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleCombiner
import ru.rustore.sdk.reactive.single.SingleMapper
import ru.rustore.sdk.reactive.single.SingleWithFallback

/**
 * Errors go to fail and values to complete. The subscription feeds the cancellation handler set on
 * the task, which is returned at once.
 */
internal fun <T> Single<T>.toTask(): Task<T> {
    val task = Task<T>()
    val completer = task.TaskCompleter()
    val subscription = A4.e(
        this,
        { error: Throwable -> completer.fail(error) },
        { value: T -> completer.complete(value) }
    )
    task.setCancellationHandler(com.yandex.div.core.view2.divs.tabs.a(subscription))
    return task
}

/**
 * Maps the result through SessionCallbackHandler and combines it with a second
 * deviceScoringRepository-bound step. PauseScoringOnError is passed as the fallback, so errors
 * reaching it pause scoring.
 */
internal fun <T> Single<T>.withDeviceScoring(
    deviceScoringRepository: DeviceScoringRepository
): SingleWithFallback<T> =
    SingleWithFallback(
        SingleCombiner(
            SingleMapper(this, SessionCallbackHandler(1, deviceScoringRepository)),
            okhttp3.internal.cache.h(1, deviceScoringRepository)
        ),
        PauseScoringOnError(deviceScoringRepository)
    )
