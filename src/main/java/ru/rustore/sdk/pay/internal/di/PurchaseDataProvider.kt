/*
 * Creates a new PurchaseLocalSource on every invocation, returned as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseLocalSource

@Suppress("UNCHECKED_CAST")
internal object PurchaseDataProvider : Function0<Any> {
    override fun invoke(): Any = PurchaseLocalSource()
}
