/*
 * Builds identifier, app-version and purchase-domain objects by type code from PayServiceLocator
 * dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.install.identifier.internal.di.DependencyContainer
import ru.rustore.sdk.install.identifier.model.InstallIdentifierException
import ru.rustore.sdk.pay.internal.network.appversion.AppVersionNetworkSource
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseDomain
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductIdentifierSource

@Suppress("UNCHECKED_CAST")
internal class IdentifierProvider(
    private val parent: PayServiceLocator,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val applicationContext = parent.context
            DependencyContainer.Initializer()
            // The install identifier container may only be created once
            val container = synchronized(DependencyContainer.Initializer::class.java) {
                // The check and the assignment run under one lock on the Initializer class, so two
                // concurrent calls cannot both create a container. The second call sees that the
                // instance is set and throws.
                if (DependencyContainer.instance != null) {
                    throw InstallIdentifierException.AlreadyInitializedException()
                }
                // Stores the new container in the static instance before the lock is released.
                DependencyContainer(applicationContext).also { DependencyContainer.instance = it }
            }
            // Invoking this provider with type 0 a second time in the same process therefore
            // throws AlreadyInitializedException rather than reusing the container.
            ProductIdentifierSource(container.identifier.value)
        }
        1 -> AppVersionNetworkSource(parent.context)
        else -> PurchaseDomain(parent.purchaseStorage.value)
    }
}
