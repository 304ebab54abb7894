/*
 * Creates coupon or URL data sources from a PayServiceLocator. steps 0 gives a
 * CouponDataSourceImpl built from the coupon network client and two deserializers, and any other
 * value gives a UrlDataSource over the locator's options.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponDataSourceImpl
import ru.rustore.sdk.pay.internal.url.data.UrlDataSource

internal class CouponDataSourceFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> {
                with(serviceLocator) {
                    CouponDataSourceImpl(couponNetworkClient, couponDeserializer, couponDeserializerAdapter)
                }
            }
            else -> {
                UrlDataSource(serviceLocator.options)
            }
        }
    }
}
