/*
 * Creates either a DeviceIdProvider from the locator's context (factory 0) or a
 * PurchaseApplicationApiImpl over its connection (any other value). The field named
 * createHeaderInterceptor holds the PayServiceLocator, and the field named factory holds the step
 * selector.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.deviceid.DeviceIdProvider
import ru.rustore.sdk.pay.internal.purchase.application.data.PurchaseApplicationApiImpl

internal class DeviceIdFactory(
    private val createHeaderInterceptor: PayServiceLocator,
    private val factory: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (this.factory) {
            0 -> DeviceIdProvider(
                this.createHeaderInterceptor.context,
            )
            else -> {
                val serviceLocator = this.createHeaderInterceptor
                PurchaseApplicationApiImpl(serviceLocator.connection)
            }
        }
    }
}
