/*
 * Each invoke() constructs and returns a new ProductDataSource, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductDataSource

object ProductDataSourceProvider : () -> Any {

    override fun invoke(): Any = ProductDataSource()
}
