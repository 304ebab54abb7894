/*
 * Each invoke() constructs and returns a new NetworkClient, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.NetworkClient

object NetworkClientProvider : () -> Any {

    override fun invoke(): Any = NetworkClient()
}
