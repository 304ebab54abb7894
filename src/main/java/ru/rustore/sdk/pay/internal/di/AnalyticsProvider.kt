/*
 * Builds one of three unrelated data objects from a PayServiceLocator, picked by the variant fixed
 * at construction. Each invoke() creates a new instance and returns it typed as Any, so callers
 * must cast it.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.appversion.data.AppVersionDataSource
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.extras.data.ExtrasRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsEventRepository

class AnalyticsProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Only 0 and 1 are matched exactly, so any other value, such as 2 or -1, yields
        // ExtrasRepository.
        return when (variant) {
            0 -> AnalyticsEventRepository(
                analyticsSender = container.analyticsSender.value,
                analyticsTracker = container.analyticsTracker.value,
            )
            1 -> AppVersionRepository(AppVersionDataSource(container.context))
            else -> ExtrasRepository(
                extrasLocalSource = container.extrasLocalSource.value,
                extrasRemoteSource = container.extrasRemoteSource.value,
            )
        }
    }
}
