/*
 * Assembles presentation objects by type code from PayServiceLocator dependencies: a navigation
 * router for 0, payment analytics for 1, and an analytics event handler for any other code.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsEventHandler
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalytics
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter

@Suppress("UNCHECKED_CAST")
internal class PresentationProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> NavigationRouter(parent.navigationController.value)
        // Takes the sandbox and active-purchase domains plus the locator's context. The
        // analyticsTracker it uses is also read for AnalyticsEventHandler in the default branch.
        1 -> PaymentAnalytics(
            parent.sandboxDomain.value,
            parent.activePurchaseDomain.value,
            parent.appVersionDataSource.value,
            parent.sdkInfoDataSource.value,
            parent.operationIdRepository.value,
            parent.analyticsTracker.value,
            parent.userSessionRepository.value,
            parent.context,
        )
        else -> AnalyticsEventHandler(
            parent.analyticsSender.value,
            parent.analyticsTracker.value,
        )
    }
}
