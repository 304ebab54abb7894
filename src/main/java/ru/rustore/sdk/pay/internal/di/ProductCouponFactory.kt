/*
 * Creates purchase and coupon use cases from a PayServiceLocator. steps 0 gives a
 * SinglePurchaseAvailabilityUseCase built with the product repository and crash report holder, and
 * any other value gives a ValidateCouponCodeUseCase.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.domain.usecase.ValidateCouponCodeUseCase
import ru.rustore.sdk.pay.internal.purchase.product.domain.SinglePurchaseAvailabilityUseCase

internal class ProductCouponFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                SinglePurchaseAvailabilityUseCase(
                    serviceLocator.productRepository,
                    serviceLocator.crashReportHolder,
                )
            }
            else -> {
                // Two separate locator properties, couponRepositoryImpl and couponRepository, are
                // passed in this order.
                ValidateCouponCodeUseCase(
                    serviceLocator.couponRepositoryImpl,
                    serviceLocator.couponRepository,
                )
            }
        }
    }
}
