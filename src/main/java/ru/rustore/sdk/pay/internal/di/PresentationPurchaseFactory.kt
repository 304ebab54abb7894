/*
 * Creates purchase analytics, a purchase application gateway or the PayClient, picked by steps.
 * Steps 0 and 1 read analytics and repository dependencies straight from the PayServiceLocator.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayClient
import ru.rustore.sdk.pay.internal.presentation.analytics.PurchaseAnalyticsImpl
import ru.rustore.sdk.pay.internal.purchase.application.domain.PurchaseApplicationGatewayImpl

internal class PresentationPurchaseFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                PurchaseAnalyticsImpl(serviceLocator.analyticsSender, serviceLocator.analyticsTracker)
            }
            1 -> {
                PurchaseApplicationGatewayImpl(serviceLocator.purchaseApplicationRepository)
            }
            else -> {
                // Any step other than 0 and 1 needs the locator to also be a PaySdkComponent,
                // which supplies the four PayClient arguments. Otherwise the cast throws
                // ClassCastException.
                with(serviceLocator as PaySdkComponent) {
                    PayClient(payConfig, payOptions, payCallbacks, payErrors)
                }
            }
        }
    }
}
