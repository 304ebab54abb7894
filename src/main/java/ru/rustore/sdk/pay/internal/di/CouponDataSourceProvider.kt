/*
 * Every invoke() returns a separate new CouponCache instance, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponCache

object CouponDataSourceProvider : () -> Any {

    override fun invoke(): Any = CouponCache()
}
