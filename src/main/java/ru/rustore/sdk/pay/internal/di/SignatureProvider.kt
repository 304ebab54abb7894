/*
 * Casts its single argument to a different type per variant. It is treated as a PayServiceLocator
 * for SignatureRemoteSource or PurchaseInteractor, and as ru.rustore.sdk.metrics.b for the
 * fallback, which returns a text message rather than a built object.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.signature.SignatureRemoteSource
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseInteractor

class SignatureProvider(
    private val variant: Int,
    private val argument: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            // The smart cast from the first (argument as PayServiceLocator) carries over to the
            // later argument reads in the same branch.
            0 -> SignatureRemoteSource(
                publicKeyDomain = (argument as PayServiceLocator).publicKeyDomain.value,
                publicKeyRemoteSource = argument.publicKeyRemoteSource.value
            )
            1 -> PurchaseInteractor(
                timeDataSource = (argument as PayServiceLocator).timeDataSource.value,
                purchaseStore = argument.purchaseStore.value,
                activePurchaseRepository = argument.activePurchaseRepository.value,
            )
            else -> "MetricsClient enqueue ${argument as ru.rustore.sdk.metrics.b}"
        }
    }
}
