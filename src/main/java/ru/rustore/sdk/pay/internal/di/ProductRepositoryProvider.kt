/*
 * Returns a replace router over the locator's navigator for index 0, or a product purchase
 * repository for any other index.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.ReplaceRouterImpl
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRepository

internal class ProductRepositoryProvider(
    val dependencies: PayServiceLocator,
    val index: Int
) : () -> Any {
    /**
     * Both constructor fields are public, so callers can read which locator and index this
     * provider was built with.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> ReplaceRouterImpl(
                dependencies.run { navigator.value }
            )

            else -> dependencies.run {
                // The dependencies are resolved, but the repository is created without them.
                productPurchaseNetworkDataSource.value
                productPurchaseCachedDataSource.value
                productPurchaseMapper.value
                productPurchaseErrorMapper.value
                ProductPurchaseRepository()
            }
        }
    }
}
