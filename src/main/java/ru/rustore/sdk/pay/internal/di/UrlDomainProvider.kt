/*
 * Builds a NavigationRouterHost or a UrlInteractor from a PayServiceLocator argument. For other
 * variants it returns the result of androidx.collection.c.i applied to the argument as an array.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouterHost
import ru.rustore.sdk.pay.internal.url.domain.UrlInteractor

class UrlDomainProvider(
    private val variant: Int,
    private val argument: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> NavigationRouterHost((argument as PayServiceLocator).navigationController.value)
            // This branch also needs the argument to be a PaySdkComponent for preferences, so a
            // plain PayServiceLocator throws ClassCastException here.
            1 -> UrlInteractor(
                appDataSource = (argument as PayServiceLocator).appDataSource.value,
                appInfoDataSource = argument.appInfoDataSource.value,
                sdkThemeRepository = argument.sdkThemeRepository.value,
                preferences = (argument as PaySdkComponent).preferences.value,
            )
            else -> androidx.collection.c.i(argument as Array<Any?>)
        }
    }
}
