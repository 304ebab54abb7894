/*
 * Builds coupon, purchase-view and purchase-application objects from PayServiceLocator by index.
 * Any other index treats the container as androidx.activity.B and runs its b() instead. The index
 * therefore fixes which type the untyped container must be, and a mismatch throws
 * ClassCastException at the cast.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.domain.usecase.CouponUseCase
import ru.rustore.sdk.pay.internal.presentation.mapper.PurchaseViewMapper
import ru.rustore.sdk.pay.internal.purchase.application.domain.PurchaseApplicationUseCase

/** 0 - CouponUseCase; 1 - PurchaseViewMapper; 2 - PurchaseApplicationUseCase; otherwise calls androidx.activity.B.b() */
internal class IndexedDependencyProvider(val index: Int, val container: Any) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> CouponUseCase(
            (container as PayServiceLocator).couponRepositoryImpl.value,
            container.couponRepository.value
        )
        1 -> PurchaseViewMapper(
            (container as PayServiceLocator).amountMapper.value,
            container.productMapper.value,
            container.statusMapper.value,
        )
        2 -> PurchaseApplicationUseCase((container as PayServiceLocator).purchaseApplicationRepository.value)
        else -> {
            (container as androidx.activity.B).b()
            // b() is run only for its effect, and the provider then returns Unit.
            Unit
        }
    }
}
