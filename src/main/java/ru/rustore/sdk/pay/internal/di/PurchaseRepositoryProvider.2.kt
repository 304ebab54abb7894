/*
 * Each invoke() constructs and returns a new PurchaseRepository, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository

object PurchaseRepositoryProvider : () -> Any {

    override fun invoke(): Any = PurchaseRepository()
}
