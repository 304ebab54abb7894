/*
 * Builds, from PayServiceLocator values, either a signature repository from its remote source, key
 * storage and crash holder, or for any nonzero index a purchase-application repository from its
 * remote source, local source and mapper.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.signature.SignatureRepositoryImpl
import ru.rustore.sdk.pay.internal.purchase.application.data.PurchaseApplicationRepositoryImpl

/** 0 - SignatureRepositoryImpl; 1 - PurchaseApplicationRepositoryImpl */
internal class SignatureAndApplicationProvider(
    val container: PayServiceLocator,
    val index: Int
) : () -> Any {
    /**
     * A new repository is made on each call, and no instance is cached here.
     */
    override fun invoke(): Any = when (index) {
        0 -> SignatureRepositoryImpl(
            container.signatureRemoteSource.value,
            container.signatureKeyStorage.value,
            container.crashReportHolder.value
        )
        else -> PurchaseApplicationRepositoryImpl(
            container.purchaseApplicationRemoteSource.value,
            container.purchaseApplicationLocalSource.value,
            container.purchaseApplicationMapper.value
        )
    }
}
