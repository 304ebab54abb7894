/*
 * Builds extras and coupon-mapping components by type code from PayServiceLocator dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapperWrapper
import ru.rustore.sdk.pay.internal.payment.extras.data.ExtrasCombiner
import ru.rustore.sdk.pay.internal.payment.extras.data.ExtrasDataSource

@Suppress("UNCHECKED_CAST")
internal class ExtrasProvider2(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> ExtrasDataSource(
            parent.extrasRepository.value,
            parent.extrasMerger.value,
        )
        1 -> CouponMapperWrapper(parent.couponMapper.value)
        else -> {
            // The default branch reads the payment-method source before the deserializer, then
            // passes the two to ExtrasCombiner in the reverse order.
            val paymentMethodLocalSource = parent.paymentMethodLocalSource.value
            val couponDeserializer = parent.couponDeserializer.value
            ExtrasCombiner(
                couponDeserializer,
                paymentMethodLocalSource,
            )
        }
    }
}
