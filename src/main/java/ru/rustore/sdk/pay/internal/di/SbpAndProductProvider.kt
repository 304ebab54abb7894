/*
 * Builds an SBP payment use case from four locator values, or a product repository for any nonzero
 * index.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.sbp.domain.SbpPaymentUseCase
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductRepositoryImpl

/** 0 - SbpPaymentUseCase; 1 - ProductRepositoryImpl */
internal class SbpAndProductProvider(val container: PayServiceLocator, val index: Int) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> SbpPaymentUseCase(
            container.paymentNetworkClient.value,
            container.schemeUrlProvider.value,
            container.activePurchaseCache.value,
            container.crashReportHolder.value
        )
        else -> {
            // Resolves the lazy dependencies before creating the repository
            container.productHttpClient.value
            container.productPurchaseDtoDeserializer.value
            container.purchaseIdDtoDeserializer.value
            // ProductRepositoryImpl takes no arguments, so the three reads above affect nothing
            // here beyond their own evaluation.
            ProductRepositoryImpl()
        }
    }
}
