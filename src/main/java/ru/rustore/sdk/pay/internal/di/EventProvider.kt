/*
 * Produces analytics and purchase-result objects by type code, pulling their dependencies from a
 * parent that is passed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import java.net.URI
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker
import ru.rustore.sdk.pay.internal.purchase.result.domain.ObservePurchaseResultUseCase

@Suppress("UNCHECKED_CAST")
internal class EventProvider(
    private val type: Int,
    private val parent: Any,
) : () -> Any {
    /**
     * Codes other than 0 and 1 build nothing from the parent and return a java.net.URL, made by
     * resolving an absolute path against a fixed base URI.
     */
    override fun invoke(): Any = when (type) {
        // The cast on the first argument smart-casts the parent for the arguments after it. A
        // parent that is not a PayServiceLocator throws ClassCastException.
        0 -> PaymentAnalyticsTracker(
            (parent as PayServiceLocator).sandboxDomain.value,
            parent.appVersionDataSource.value,
            parent.sdkInfoDataSource.value,
            parent.operationIdRepository.value,
            parent.analyticsTracker.value,
            parent.userSessionRepository.value,
            parent.context,
        )
        1 -> ObservePurchaseResultUseCase(
            (parent as PayServiceLocator).purchaseResultRepository.value
        )
        // Endpoint for batched custom metric events
        else -> URI("https://stats.example").resolve("/v1/send_custom_event_batch").toURL()
    }
}
