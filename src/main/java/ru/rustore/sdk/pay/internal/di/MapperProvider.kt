/*
 * Builds a PresentationMapper from the container's mapper core and context, a NavigationRouterImpl
 * over its navigation controller, or a PurchaseDomain, chosen by variant.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapper
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouterImpl
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseDomain

class MapperProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any variant other than 0 or 1 reaches the PurchaseDomain branch.
        return when (variant) {
            0 -> PresentationMapper(
                presentationMapper = container.mapperCore.value,
                context = container.context
            )
            1 -> NavigationRouterImpl(container.navigationController.value)
            else -> {
                // The repository is still initialized before the domain object is created
                container.purchaseRemoteRepository.value
                // The value read above is discarded; PurchaseDomain itself is constructed with no
                // arguments.
                PurchaseDomain()
            }
        }
    }
}
