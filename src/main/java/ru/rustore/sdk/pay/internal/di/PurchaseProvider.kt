/*
 * Builds product and purchase repositories and the active-purchase domain by type code from
 * PayServiceLocator dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductRepositoryImpl
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseDomain
import ru.rustore.sdk.pay.internal.purchase.product.data.PurchaseProductRepositoryImpl

@Suppress("UNCHECKED_CAST")
internal class PurchaseProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    /**
     * Codes other than 0 and 1 all fall to the default branch.
     */
    override fun invoke(): Any = when (type) {
        0 -> ProductRepositoryImpl(
            parent.productApiSource.value,
            parent.productDeserializer.value,
        )
        1 -> ActivePurchaseDomain(parent.activePurchaseRepository.value)
        else -> {
            // The default branch reads four dependencies in a fixed order, then passes them to
            // PurchaseProductRepositoryImpl in a different order, with the purchase type source
            // last.
            val productRequestSource = parent.productRequestSource.value
            val purchaseTypeDataSource = parent.purchaseTypeDataSource.value
            val purchaseProductDeserializer = parent.purchaseProductDeserializer.value
            val subscriptionRepository = parent.subscriptionRepository.value
            PurchaseProductRepositoryImpl(
                productRequestSource,
                purchaseProductDeserializer,
                subscriptionRepository,
                purchaseTypeDataSource,
            )
        }
    }
}
