/*
 * Creates a new public key cache data source, with no arguments, each time it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyCacheDataSource

internal object PublicKeyProvider : () -> Any {
    override fun invoke(): Any = PublicKeyCacheDataSource()
}
