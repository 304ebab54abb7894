/*
 * Creates a repository from a PayServiceLocator. stepCount 0 gives a PublicKeyRepositoryImpl over
 * the locator's sharedPreferences, and any other value gives a CardPaymentRepository over its
 * cardDataStore.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRepositoryImpl
import ru.rustore.sdk.pay.internal.payment.method.card.data.CardPaymentRepository

internal class PublicKeyStoreFactory(
    private val serviceLocator: PayServiceLocator,
    private val stepCount: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (stepCount) {
            0 -> PublicKeyRepositoryImpl(serviceLocator.sharedPreferences)
            else -> CardPaymentRepository(serviceLocator.cardDataStore)
        }
    }
}
