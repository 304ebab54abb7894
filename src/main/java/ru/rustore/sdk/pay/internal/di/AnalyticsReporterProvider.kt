/*
 * Stateless factory: every invoke() returns a new AnalyticsReporter, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsReporter

object AnalyticsReporterProvider : () -> Any {

    override fun invoke(): Any = AnalyticsReporter()
}
