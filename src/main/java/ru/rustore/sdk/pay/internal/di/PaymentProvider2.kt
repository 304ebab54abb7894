/*
 * Creates the SberPay use case for type 0 and an ExtrasUseCase otherwise, each assembled from
 * dependencies held by the PayServiceLocator.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.extras.domain.ExtrasUseCase
import ru.rustore.sdk.pay.internal.payment.method.sberpay.domain.SberPayUseCase

@Suppress("UNCHECKED_CAST")
internal class PaymentProvider2(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    /**
     * Only 0 is matched explicitly, so any other code, including an unexpected one, produces
     * ExtrasUseCase with five dependencies.
     */
    override fun invoke(): Any = when (type) {
        0 -> SberPayUseCase(
            parent.paymentNetworkClient.value,
            parent.schemeUrlProvider.value,
            parent.activePurchaseCache.value,
            parent.logging.value,
        )
        else -> ExtrasUseCase(
            parent.extrasDataSource.value,
            parent.couponRepository.value,
            parent.paymentMethodRepository.value,
            parent.paymentMethodDataSource.value,
            parent.bankCache.value,
        )
    }
}
