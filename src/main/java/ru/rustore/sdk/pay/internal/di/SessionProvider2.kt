/*
 * Creates anonymous-session components for type 0 and a product data source for any other code,
 * from PayServiceLocator dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionComponents
import ru.rustore.sdk.pay.internal.product.data.ProductDataSourceImpl

@Suppress("UNCHECKED_CAST")
internal class SessionProvider2(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        // Preferences are read through a cast to BaseServiceLocator, so the parent must also be
        // one or this branch throws ClassCastException.
        0 -> AnonymousSessionComponents(
            parent.connectionFactory.value,
            com.coremedia.iso.c(),
            (parent as BaseServiceLocator).preferences.value,
            parent.anonymousStorage.value,
            parent.networkClient.value,
            parent.context,
        )
        else -> ProductDataSourceImpl(
            parent.consoleApplicationId,
            parent.connectionFactory.value,
            com.google.android.gms.maps.internal.f(1),
        )
    }
}
