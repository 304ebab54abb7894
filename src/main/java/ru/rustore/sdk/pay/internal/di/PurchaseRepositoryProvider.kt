/*
 * Wraps a locator repository in a use case picked by index: the payment type repository for index
 * 0, or the purchase repository for deletion for any other index.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.type.domain.GetPaymentTypeUseCase
import ru.rustore.sdk.pay.internal.purchase.domain.DeletePurchaseUseCase

internal class PurchaseRepositoryProvider(
    private val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> instance.run { GetPaymentTypeUseCase(paymentTypeRepository.value) }
            else -> DeletePurchaseUseCase(
                instance.purchaseRepository.value
            )
        }
    }
}
