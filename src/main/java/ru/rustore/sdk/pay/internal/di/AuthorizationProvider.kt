/*
 * Returns one of three values by index from an untyped instance: a purchase availability checker
 * (index 0) and an analytics reporter (index 1), both needing a PayServiceLocator, or, for any
 * other index, a message built from instance as a String.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.PurchaseAvailabilityChecker
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsReporter

internal class AuthorizationProvider(
    private val index: Int,
    val instance: Any
) : () -> Any {

    override fun invoke(): Any {
        // Each branch casts on its own, so a wrong instance type throws only when that index is
        // invoked; for example, index 2 with a locator fails at the String cast.
        return when (index) {
            0 -> (instance as PayServiceLocator).run {
                // The repositories are resolved, but the checker is created without them.
                userAuthorizationStatusRepository.value
                deviceScoringRepository.value
                PurchaseAvailabilityChecker()
            }

            1 -> AnalyticsReporter(
                (instance as PayServiceLocator).run { generalAnalyticsParametersFactory.value },
                (instance as PayServiceLocator).run { analyticsSender.value }
            )

            else -> {
                "Delete id's from storage ${(instance as String)}"
            }
        }
    }
}
