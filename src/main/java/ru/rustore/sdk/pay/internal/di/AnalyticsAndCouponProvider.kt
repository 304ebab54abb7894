/*
 * Builds one of two objects from the shared PayServiceLocator, chosen by the index given at
 * construction: index 0 gives an analytics stub after four locator entries are read, and any other
 * index gives a coupon deserializer around the coupon JSON parser.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponDeserializer
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsStub

internal class AnalyticsAndCouponProvider(
    val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        val depends = instance
        return when (index) {
            0 -> depends.run {
                // The dependencies are resolved, but the stub is created without them.
                generalAnalyticsParametersFactory.value
                getSandboxModeUseCase.value
                analyticsSender.value
                userRepository.value
                AnalyticsStub()
            }

            else -> {
                // Every index other than 0, negative ones included, lands here, so an unexpected
                // index builds a deserializer instead of failing.
                CouponDeserializer(
                    depends.couponJsonParser.value
                )
            }
        }
    }
}
