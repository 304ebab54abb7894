/*
 * Builds one of two objects from a PayServiceLocator, picked by the steps value fixed at
 * construction. invoke returns an AppDataSource when steps is 0 and a PaymentResultAnalytics
 * otherwise, and each call creates a new instance typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.app.data.AppDataSource
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentResultAnalytics

internal class AppAnalyticsFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> AppDataSource(serviceLocator.anonymousSessionProvider)
            else -> with(serviceLocator) {
                PaymentResultAnalytics(
                    sandboxInteractor,
                    activePurchaseInteractor,
                    appVersionDataSource,
                    sdkInfoDataSource,
                    operationIdDataSource,
                    paymentTypeDataSource,
                    analyticsTracker,
                    userDataSource,
                    context,
                )
            }
        }
    }
}
