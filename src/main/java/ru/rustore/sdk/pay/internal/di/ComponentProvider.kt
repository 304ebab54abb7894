/*
 * Picks what to build from the type code: 0, 1 and 2 construct purchase-type, purchase-product and
 * navigation-router objects from dependencies read off the parent. For those codes the parent must
 * be a PayServiceLocator, or the cast throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouterFactory
import ru.rustore.sdk.pay.internal.purchase.product.data.PurchaseProductRepository
import ru.rustore.sdk.pay.internal.purchase.type.data.PurchaseTypeDataSource

internal class ComponentProvider(
    private val type: Int,
    private val parent: Any,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> PurchaseTypeDataSource(
            (parent as PayServiceLocator).logging.value
        )
        1 -> PurchaseProductRepository(
            (parent as PayServiceLocator).productRemoteSource.value,
            (parent as PayServiceLocator).productLocalSource.value,
        )
        2 -> NavigationRouterFactory(
            ((parent as PayServiceLocator).navigationController.value)
        )
        else -> {
            (parent as androidx.activity.B).c()
            // Any other code runs the call on the parent only for its effect and returns Unit, so
            // the caller gets no component back.
            Unit
        }
    }
}
