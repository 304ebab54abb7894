/*
 * Singleton factory whose invoke creates a fresh SandboxInfoDataSourceImpl on every call, typed as
 * Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.SandboxInfoDataSourceImpl

internal object PublicKeyDataFactory : () -> Any {

    override fun invoke(): Any {
        return SandboxInfoDataSourceImpl()
    }
}
