/*
 * Supplies a new HttpNetworkClient on every invoke, keeping no state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.HttpNetworkClient

internal object NetworkClientProvider2 : () -> Any {
    override fun invoke(): Any = HttpNetworkClient()
}
