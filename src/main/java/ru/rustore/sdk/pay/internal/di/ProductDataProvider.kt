/*
 * Returns a newly created ProductDataMapper each time it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductDataMapper

@Suppress("UNCHECKED_CAST")
internal object ProductDataProvider : Function0<Any> {
    override fun invoke(): Any = ProductDataMapper()
}
