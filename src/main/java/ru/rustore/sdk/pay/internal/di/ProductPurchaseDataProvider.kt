/*
 * Supplies a new ProductPurchaseDtoDeserializer on every invoke, and the provider holds no state
 * itself.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseDtoDeserializer

internal object ProductPurchaseDataProvider : () -> Any {
    override fun invoke(): Any = ProductPurchaseDtoDeserializer()
}
