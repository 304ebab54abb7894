/*
 * Variant 0 gives a DeviceScoringRepository using the container's preferences, so the container
 * must then be a PaySdkComponent or the cast throws. Any other variant gives a
 * PurchaseApplicationMapper over the purchase application and purchase type data sources.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.PurchaseApplicationMapper
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository

class SecurityPurchaseProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> DeviceScoringRepository(preferences = (container as PaySdkComponent).preferences.value)
            else -> PurchaseApplicationMapper(
                purchaseApplicationDataSource = container.purchaseApplicationDataSource.value,
                purchaseTypeDataSource = container.purchaseTypeDataSource.value,
            )
        }
    }
}
