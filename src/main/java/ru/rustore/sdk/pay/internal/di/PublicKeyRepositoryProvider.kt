/*
 * Variant 0 builds a PublicKeyRepository from the container's connection factory and public key
 * data source, passed by position in that order. Any other variant builds a NavigationRouter over
 * the navigation controller.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRepository
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter

class PublicKeyRepositoryProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> PublicKeyRepository(
                container.connectionFactory.value,
                container.publicKeyDataSource.value,
            )
            else -> NavigationRouter(container.navigationController.value)
        }
    }
}
