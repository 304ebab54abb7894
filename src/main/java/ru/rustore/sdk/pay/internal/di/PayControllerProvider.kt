/*
 * Maps an index to a pay client over the locator's interactor, a pay intent interactor or a
 * default banks repository over the shared connection; any other index returns the untyped
 * instance unchanged.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayClientImpl
import ru.rustore.sdk.pay.PayIntentInteractor
import ru.rustore.sdk.pay.internal.bank.data.DefaultBanksRepository

internal class PayControllerProvider(
    private val index: Int,
    val instance: Any
) : () -> Any {
    override fun invoke(): Any {
        // Indexes 0 to 2 need a PayServiceLocator; the fallback makes no cast.
        return when (index) {
            0 -> (instance as PayServiceLocator).run { PayClientImpl(payClientInteractor.value) }

            1 -> {
                // The controller is resolved, but the interactor is created without it.
                (instance as PayServiceLocator).payController.value
                PayIntentInteractor()
            }

            2 -> (instance as PayServiceLocator).run { DefaultBanksRepository(connection.value) }

            else -> instance
        }
    }
}
