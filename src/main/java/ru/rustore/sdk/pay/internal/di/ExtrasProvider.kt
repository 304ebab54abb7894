/*
 * Returns, by variant, an ExtrasMerger, a CouponDeserializerAdapter or a ProductDataSourceImpl,
 * each assembled from container values on every invoke().
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponDeserializerAdapter
import ru.rustore.sdk.pay.internal.payment.extras.data.ExtrasMerger
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductDataSourceImpl

class ExtrasProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Variants 0 and 1 are matched exactly. Any other value builds ProductDataSourceImpl,
        // which casts the container to PaySdkComponent to read its preferences and throws
        // ClassCastException if the container is not one.
        return when (variant) {
            0 -> ExtrasMerger(
                couponMapper = container.couponMapper.value,
                paymentMethodRepository = container.paymentMethodRepository.value,
                crashReportHolder = container.crashReportHolder.value,
            )
            1 -> CouponDeserializerAdapter(couponDeserializer = container.couponDeserializer.value)
            else -> ProductDataSourceImpl(
                connectionProvider = container.connectionProvider.value,
                productCache = container.productCache.value,
                preferences = (container as PaySdkComponent).preferences.value,
            )
        }
    }
}
