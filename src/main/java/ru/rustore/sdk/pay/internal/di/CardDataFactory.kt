/*
 * Singleton factory whose invoke creates a new CardBindingDataSource on every call, returned as
 * Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.card.data.CardBindingDataSource

internal object CardDataFactory : () -> Any {

    override fun invoke(): Any {
        return CardBindingDataSource()
    }
}
