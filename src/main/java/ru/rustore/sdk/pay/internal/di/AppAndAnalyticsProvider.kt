/*
 * Builds one of three payment-SDK objects on demand. The index chooses which object, and each
 * constructor argument comes from the shared PayServiceLocator through its value properties. Every
 * call to invoke makes a new object.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.app.data.AppInfoDataSource
import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapper2
import ru.rustore.sdk.pay.internal.presentation.analytics.PayScreenAnalytics

/** 0 - AppInfoDataSource; 1 - PayScreenAnalytics; 2 - CouponMapper2 */
internal class AppAndAnalyticsProvider(val container: PayServiceLocator, val index: Int) :
    () -> Any {
    /**
     * Indexes other than 0 and 1, negatives included, fall to the else branch and yield
     * CouponMapper2.
     */
    override fun invoke(): Any = when (index) {
        0 -> AppInfoDataSource(container.context)
        1 -> PayScreenAnalytics(
            container.sandboxDomain.value,
            container.appVersionDataSource.value,
            container.sdkInfoDataSource.value,
            container.operationIdRepository.value,
            container.analyticsTracker.value,
            container.userSessionRepository.value,
            container.context
        )
        else -> CouponMapper2(container.crashReportHolder.value)
    }
}
