/*
 * Creates a new CouponMapperConfig on every invocation, returned as an untyped Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapperConfig

@Suppress("UNCHECKED_CAST")
internal object CouponMapperProvider2 : Function0<Any> {
    override fun invoke(): Any = CouponMapperConfig()
}
