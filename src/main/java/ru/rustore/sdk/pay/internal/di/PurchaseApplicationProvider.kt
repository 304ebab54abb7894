/*
 * Returns a newly built application info cache on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationInfoCache

internal object PurchaseApplicationProvider : () -> Any {

    override fun invoke(): Any {
        return ApplicationInfoCache()
    }
}
