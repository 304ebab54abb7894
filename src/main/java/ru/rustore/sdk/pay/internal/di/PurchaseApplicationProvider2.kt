/*
 * Returns a newly constructed PurchaseApplicationDataSource each time it is invoked, typed only as
 * Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.PurchaseApplicationDataSource

@Suppress("UNCHECKED_CAST")
internal object PurchaseApplicationProvider2 : Function0<Any> {
    override fun invoke(): Any = PurchaseApplicationDataSource()
}
