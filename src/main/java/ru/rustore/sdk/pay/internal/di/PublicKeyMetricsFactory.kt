/*
 * Creates a public key API or a coupon code use case, or signals a metrics task listener, picked
 * by steps. Step 0 casts serviceLocator to PaySdkComponent and step 1 to PayServiceLocator. Any
 * other step needs a MetricsTaskListener, whose callback is completed before Unit is returned.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsTaskListener
import ru.rustore.sdk.pay.internal.coupon.domain.usecase.CouponCodeUseCase
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyApiImpl

internal class PublicKeyMetricsFactory(
    private val steps: Int,
    private val serviceLocator: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                PublicKeyApiImpl((serviceLocator as PaySdkComponent).sessionInteractor)
            }
            1 -> {
                CouponCodeUseCase((serviceLocator as PayServiceLocator).couponRepositoryImpl)
            }
            else -> {
                (serviceLocator as MetricsTaskListener).callback.onComplete()
                Unit
            }
        }
    }
}
