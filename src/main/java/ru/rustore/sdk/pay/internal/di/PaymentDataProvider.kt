/*
 * Supplies a new PaymentRepositoryImpl on every invoke, keeping no state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentRepositoryImpl

internal object PaymentDataProvider : () -> Any {
    override fun invoke(): Any = PaymentRepositoryImpl()
}
