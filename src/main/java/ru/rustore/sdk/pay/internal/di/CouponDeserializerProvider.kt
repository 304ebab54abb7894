/*
 * Every invoke() returns a separate new CouponDeserializer, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponDeserializer

object CouponDeserializerProvider : () -> Any {

    override fun invoke(): Any = CouponDeserializer()
}
