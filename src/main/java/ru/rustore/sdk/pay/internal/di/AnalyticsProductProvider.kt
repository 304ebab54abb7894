/*
 * Creates, by index, either an external analytics tracker fed with the analytics-parameters
 * factory and sender (index 0) or a products use case over the product repository (any other
 * index).
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTrackerExternal
import ru.rustore.sdk.pay.internal.product.domain.GetProductsUseCase

internal class AnalyticsProductProvider(
    private val dependencies: PayServiceLocator,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> dependencies.run {
            AnalyticsTrackerExternal(
                generalAnalyticsParametersFactory.value,
                analyticsSender.value
            )
        }
        else -> dependencies.run { GetProductsUseCase(productRepository.value) }
    }
}
