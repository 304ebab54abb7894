/*
 * Each invoke() constructs and returns a new PaymentMethodRepository with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodRepository

object PaymentMethodRepositoryProvider : () -> Any {

    override fun invoke(): Any = PaymentMethodRepository()
}
