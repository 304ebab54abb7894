/*
 * Maps a type code to a coupon or product-mapping component and wires each one from dependencies
 * held by the PayServiceLocator parent.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepositoryImpl
import ru.rustore.sdk.pay.internal.presentation.mapper.ProductMapperImpl
import ru.rustore.sdk.pay.internal.purchase.application.domain.CouponUseCase

@Suppress("UNCHECKED_CAST")
internal class CouponProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    /**
     * Only 0 and 1 are matched exactly; any other value, negatives included, falls through to
     * CouponRepositoryImpl with four coupon dependencies.
     */
    override fun invoke(): Any = when (type) {
        0 -> CouponUseCase(parent.purchaseApplicationRepository.value)
        1 -> ProductMapperImpl(
            parent.productMapper.value,
            parent.logging.value,
        )
        else -> CouponRepositoryImpl(
            parent.couponRemoteSource.value,
            parent.couponLocalSource.value,
            parent.couponMapperRepository.value,
            parent.couponMapperDelegate.value,
        )
    }
}
