/*
 * Produces a coupons router (index 0), a product loader from the product network data source and
 * mapper (index 1) or, for other indexes, the payment-system ImageView found in an
 * ApplicationProductsHolder's item view.
 */
package ru.rustore.sdk.pay.internal.di

import android.widget.ImageView
import ru.rustore.sdk.pay.internal.presentation.navigation.router.CouponsRouterImpl
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ApplicationProductsHolder
import ru.rustore.sdk.pay.internal.product.data.ProductLoader
import tat.example.ildar.seer.R

internal class NavigationProvider(
    private val index: Int,
    val instance: Any
) : () -> Any? {
    /**
     * Returns Any? because findViewById gives null when the item view holds no view with that id.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> CouponsRouterImpl(
                (instance as PayServiceLocator).navigator.value
            )

            1 -> (instance as PayServiceLocator).run {
                ProductLoader(
                    productNetworkDataSource.value,
                    productMapper.value
                )
            }

            else -> (instance as ApplicationProductsHolder).itemView.run {
                findViewById<ImageView>(R.id.card_payment_system)
            }
        }
    }
}
