/*
 * Supplies a new PurchaseResultDataSource on every invoke, with no shared state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultDataSource

internal object PurchaseResultDataProvider : () -> Any {
    override fun invoke(): Any = PurchaseResultDataSource()
}
