/*
 * Builds a new CardDataSource on every invocation and returns it as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.card.data.CardDataSource

@Suppress("UNCHECKED_CAST")
internal object CardDataProvider : Function0<Any> {
    override fun invoke(): Any = CardDataSource()
}
