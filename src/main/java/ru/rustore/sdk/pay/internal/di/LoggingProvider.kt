/*
 * Builds a new CrashReportHolder around ru.ok.tracer.lite.crash.report.e applied to the
 * container's tracer.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.logging.CrashReportHolder

class LoggingProvider(
    private val container: PayServiceLocator
) : () -> Any {

    override fun invoke(): Any = CrashReportHolder(ru.ok.tracer.lite.crash.report.e(container.tracer.value))
}
