/*
 * Creates a PaymentApiImpl (steps 0) or, for any other value, a CouponUseCase over the locator's
 * coupon repository.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.domain.usecase.CouponUseCase
import ru.rustore.sdk.pay.internal.purchase.domain.PaymentApiImpl

internal class PurchaseUseCaseFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                // The locator must also be a PaySdkComponent to supply sessionInteractor,
                // otherwise the cast throws ClassCastException.
                PaymentApiImpl((serviceLocator as PaySdkComponent).sessionInteractor)
            }
            else -> {
                CouponUseCase(serviceLocator.couponRepository)
            }
        }
    }
}
