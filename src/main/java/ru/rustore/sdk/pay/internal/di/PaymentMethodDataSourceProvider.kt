/*
 * Each invoke() constructs and returns a new PaymentMethodDataSource with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodDataSource

object PaymentMethodDataSourceProvider : () -> Any {

    override fun invoke(): Any = PaymentMethodDataSource()
}
