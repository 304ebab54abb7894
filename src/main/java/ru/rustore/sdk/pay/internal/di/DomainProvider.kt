/*
 * Builds domain-layer objects by type code from the PayServiceLocator's dependencies: the product
 * use case for 0 and the purchase interactor for 1.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.domain.PurchaseApplicationInteractor
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseInteractor
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductUseCase

@Suppress("UNCHECKED_CAST")
internal class DomainProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    /**
     * Every code other than 0 or 1 yields a PurchaseApplicationInteractor, so an unknown code
     * never fails here.
     */
    override fun invoke(): Any = when (type) {
        0 -> ProductUseCase(parent.productDataSource.value)
        1 -> PurchaseInteractor(
            parent.purchaseRemoteSource.value,
            parent.purchaseRepository.value,
            parent.purchaseLocalSource.value,
        )
        else -> PurchaseApplicationInteractor(parent.purchaseApplicationRepository.value)
    }
}
