/*
 * Builds error and session objects from a PayServiceLocator, or a storage log message from a
 * metrics event, picked by steps. Step 0 wraps the locator's controller in PayErrors. Step 1
 * creates an AnonymousSessionInteractor. Any other step needs serviceLocator to be a
 * PersistentMetricsEventDto.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsEventUuid
import ru.rustore.sdk.metrics.internal.PersistentMetricsEventDto
import ru.rustore.sdk.pay.PayErrors
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionApi
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionInteractor

internal class ControllerFactory(
    private val steps: Int,
    private val serviceLocator: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                with(serviceLocator as PayServiceLocator) {
                    PayErrors(controller)
                }
            }
            1 -> {
                with(serviceLocator as PayServiceLocator) {
                    // A new AnonymousSessionApi is built on each call, so interactors from
                    // separate invocations do not share one.
                    AnonymousSessionInteractor(anonymousSessionComponents, AnonymousSessionApi(crashReportHolder))
                }
            }
            else -> {
                val label = MetricsEventUuid(
                    (serviceLocator as PersistentMetricsEventDto).uuid
                ).toString()
                "Create row in storage $label"
            }
        }
    }
}
