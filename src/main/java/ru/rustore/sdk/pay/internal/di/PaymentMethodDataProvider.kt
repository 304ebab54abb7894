/*
 * Supplies a new PaymentMethodRepository2 on every invoke, with no shared state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodRepository2

internal object PaymentMethodDataProvider : () -> Any {
    override fun invoke(): Any = PaymentMethodRepository2()
}
