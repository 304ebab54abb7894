/*
 * Each invoke() returns a new PaymentTypeHolder around its own new PaymentTypeDataSource.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.type.data.PaymentTypeDataSource
import ru.rustore.sdk.pay.internal.payment.type.data.PaymentTypeHolder

object PaymentTypeRepositoryProvider : () -> Any {

    override fun invoke(): Any = PaymentTypeHolder(PaymentTypeDataSource())
}
