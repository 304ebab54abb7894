/*
 * Singleton factory returning a new ConvertersImpl each time invoke runs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ConvertersImpl

internal object ProductRepositoryFactory : () -> Any {

    override fun invoke(): Any = ConvertersImpl()
}
