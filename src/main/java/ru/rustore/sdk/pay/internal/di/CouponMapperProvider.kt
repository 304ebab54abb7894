/*
 * Produces an AnalyticsEventProvider from the container's analytics sender and tracker, or a
 * CouponMapper from its time repository, coupon item mapper and mapper config. Every call builds a
 * new object.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsEventProvider

class CouponMapperProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Only 0 selects the analytics provider; any other variant gives the CouponMapper.
        return when (variant) {
            0 -> AnalyticsEventProvider(
                analyticsSender = container.analyticsSender.value,
                analyticsTracker = container.analyticsTracker.value
            )
            else -> CouponMapper(
                timeRepository = container.timeRepository.value,
                couponMapper = container.couponItemMapper.value,
                couponMapperConfig = container.couponMapperConfig.value,
            )
        }
    }

}
