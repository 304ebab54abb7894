/*
 * Creates from a PayServiceLocator either a WebSessionDataSource with the crash report holder
 * (steps 0) or a PaymentApi over the payment service and response parser (any other value).
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.web.WebSessionDataSource
import ru.rustore.sdk.pay.internal.payment.data.PaymentApi

internal class SessionPaymentFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> WebSessionDataSource(serviceLocator.crashReportHolder)
            else -> PaymentApi(serviceLocator.paymentService, serviceLocator.paymentResponseParser)
        }
    }
}
