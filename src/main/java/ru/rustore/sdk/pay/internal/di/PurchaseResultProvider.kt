/*
 * Creates one of three objects per invoke(), chosen by variant: a SubscriptionRepository over
 * remote and local subscription sources plus the crash report holder, an AnalyticsSender, or a
 * PurchaseResultRepository. Every dependency is read from the container at call time.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultRepository
import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionRepository

class PurchaseResultProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> SubscriptionRepository(
                subscriptionRemoteSource = container.subscriptionRemoteSource.value,
                subscriptionLocalSource = container.subscriptionLocalSource.value,
                crashReportHolder = container.crashReportHolder.value,
            )
            // AnalyticsSender takes the most inputs here: SDK info, operation ID, user session,
            // sandbox and active purchase values, plus the raw context. Its appVersionDataSource
            // parameter receives the container's appVersionRepository.
            1 -> AnalyticsSender(
                sdkInfoDataSource = container.sdkInfoDataSource.value,
                operationIdRepository = container.operationIdRepository.value,
                userSessionRepository = container.userSessionRepository.value,
                sandboxDomain = container.sandboxDomain.value,
                activePurchaseDomain = container.activePurchaseDomain.value,
                appVersionDataSource = container.appVersionRepository.value,
                context = container.context,
            )
            else -> PurchaseResultRepository(purchaseResultDataSource = container.purchaseResultDataSource.value)
        }
    }
}
