/*
 * Returns either an AnalyticsTracker or, for any variant other than 0, the result of
 * ru.ok.tracer.lite.c. Both are built from the container's context on each invoke().
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTracker
import ru.rustore.sdk.pay.internal.utils.ContextHolder

class AnalyticsTracerProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            // The same context goes into a new ContextHolder and is also passed to the tracker
            // directly.
            0 -> AnalyticsTracker(
                contextHolder = ContextHolder(container.context),
                metricsClient = container.metricsClient.value,
                context = container.context
            )
            else -> {
                val applicationContext = container.context
                ru.ok.tracer.lite.c(applicationContext)
            }
        }
    }
}
