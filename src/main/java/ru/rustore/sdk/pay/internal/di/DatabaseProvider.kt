/*
 * Chooses by index between a back router over the locator's navigator, a product internal service
 * over the products use case and, for other indexes, the metrics component's writable database
 * with write-ahead logging turned on.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsManagerInternalComponent
import ru.rustore.sdk.pay.internal.ProductInternalService
import ru.rustore.sdk.pay.internal.presentation.navigation.router.BackRouterImpl

internal class DatabaseProvider(
    private val index: Int,
    val instance: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> BackRouterImpl(
                (instance as PayServiceLocator).run { navigator.value }
            )

            1 -> ProductInternalService(
                (instance as PayServiceLocator).run { getProductsUseCase.value }
            )

            else -> (instance as MetricsManagerInternalComponent).run {
                dbHelper.writableDatabase

            }.apply { enableWriteAheadLogging() }
        }
    }
}
