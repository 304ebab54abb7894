/*
 * Wraps a CrashReportHolder so it can be passed as its own dependency type.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.pay.internal.logging.CrashReportHolder

internal class AuthorizedSessionLogger(val logger: CrashReportHolder)
