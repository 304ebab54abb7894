/*
 * Builds the user domain for type 0 and a purchase repository for any other code, from
 * PayServiceLocator dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepositoryImpl
import ru.rustore.sdk.pay.internal.user.domain.UserDomain

@Suppress("UNCHECKED_CAST")
internal class UserProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        // The session manager is reached through a cast to BaseServiceLocator, which throws
        // ClassCastException if the parent is not one.
        0 -> UserDomain((parent as BaseServiceLocator).sessionManager.value)
        else -> {
            // Seven dependencies are read in this order before construction. They are passed to
            // PurchaseRepositoryImpl in a different order, so any edit must match the constructor
            // positions rather than this list.
            val productRequestSource = parent.productRequestSource.value
            val purchaseTypeDataSource = parent.purchaseTypeDataSource.value
            val timeRepository = parent.timeRepository.value
            val subscriptionRemoteSource = parent.subscriptionRemoteSource.value
            val purchaseApplicationDataSource = parent.purchaseApplicationDataSource.value
            val productRepository = parent.productRepository.value
            val logging = parent.logging.value
            PurchaseRepositoryImpl(
                productRequestSource,
                purchaseTypeDataSource,
                productRepository,
                purchaseApplicationDataSource,
                subscriptionRemoteSource,
                timeRepository,
                logging,
            )
        }
    }
}
