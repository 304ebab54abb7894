/*
 * Each invoke() constructs and returns a new ProductRepository, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductRepository

object ProductRepositoryProvider2 : () -> Any {

    override fun invoke(): Any = ProductRepository()
}
