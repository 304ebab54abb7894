/*
 * Builds, by index, an anonymous session data source tied to the locator's context (index 0) or a
 * purchase repository over the purchase network data source and mapper (any other index).
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionDataSource
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository

internal class SessionProvider(
    val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> AnonymousSessionDataSource(
                com.coremedia.iso.d(),
                instance.context
            )
            else -> PurchaseRepository(
                instance.run { purchaseNetworkDataSource.value },
                instance.run { purchaseMapper.value },
            )
        }
    }
}
