/*
 * Creates a subscription remote source, metrics analytics or the client session interactor from
 * one component, picked by steps. Steps 0 and 1 read the PayServiceLocator directly. Other steps
 * need it to also be a PaySdkComponent, from which six session stores and configs are resolved.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.ClientSessionInteractor
import ru.rustore.sdk.pay.internal.presentation.analytics.MetricsAnalytics
import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionRemoteSource

internal class SubscriptionAnalyticsFactory(
    private val component: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> SubscriptionRemoteSource(component.crashReportHolder)
            1 -> with(component) {
                MetricsAnalytics(appVersionDataSource, analyticsSender, metricsClient, context)
            }
            else -> {
                val sdkComponent = component as PaySdkComponent
                // Dependencies are resolved in this order before being passed on.
                val sessionStore = sdkComponent.sessionStore
                val authorizedSessionStore = sdkComponent.authorizedSessionStore
                val authorizedSessionConfig = sdkComponent.authorizedSessionConfig
                val anonymousSession = sdkComponent.anonymousSession
                val anonymousSessionStorage = sdkComponent.anonymousSessionStorage
                val webSessionStore = sdkComponent.webSessionStore
                // The argument order here differs from the resolution order above: the authorized
                // session store comes first and the general sessionStore comes fourth.
                ClientSessionInteractor(
                    authorizedSessionStore,
                    anonymousSession,
                    authorizedSessionConfig,
                    sessionStore,
                    anonymousSessionStorage,
                    webSessionStore,
                )
            }
        }
    }
}
