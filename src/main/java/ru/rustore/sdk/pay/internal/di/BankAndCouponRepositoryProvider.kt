/*
 * Creates, by index, either a bank cache over a context-backed local source or a coupon repository
 * over the locator's coupon cache.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankCache
import ru.rustore.sdk.pay.internal.bank.data.BankLocalSource
import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepository

/** 0 - BankCache; 1 - CouponRepository */
internal class BankAndCouponRepositoryProvider(
    val container: PayServiceLocator, val index: Int
) : () -> Any {
    /**
     * Any index other than 0 builds CouponRepository.
     */
    override fun invoke(): Any = when (index) {
        0 -> BankCache(BankLocalSource(container.context))
        else -> CouponRepository(container.couponCache.value)
    }
}
