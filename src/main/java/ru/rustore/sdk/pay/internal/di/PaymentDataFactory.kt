/*
 * Creates payment and coupon network objects or an authorized session config, picked by factory,
 * and casts createHeaderInterceptor to fit each branch. Steps 0 and 1 need a PayServiceLocator and
 * give a PaymentNetworkClient or a CouponApiImpl over its connection. Any other value needs an
 * Android Context.
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import kotlinx.serialization.json.internal.r
import ru.rustore.sdk.pay.internal.coupon.data.network.CouponApiImpl
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionConfig
import ru.rustore.sdk.pay.internal.payment.data.PaymentNetworkClient

class PaymentDataFactory(
    private val factory: Int,
    private val createHeaderInterceptor: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (factory) {
            0 -> {
                with(createHeaderInterceptor as PayServiceLocator) {
                    PaymentNetworkClient(paymentApi, paymentRequest)
                }
            }
            1 -> CouponApiImpl((createHeaderInterceptor as PayServiceLocator).connection)
            else -> {
                val context = createHeaderInterceptor as Context
                // The same context is passed directly and is also handed to r to produce the
                // second constructor argument.
                AuthorizedSessionConfig(context, r(context))
            }
        }
    }
}
