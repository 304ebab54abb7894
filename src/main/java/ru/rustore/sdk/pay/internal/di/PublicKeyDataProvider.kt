/*
 * Creates a new PublicKeyStorage on every invocation and returns it as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyStorage

@Suppress("UNCHECKED_CAST")
internal object PublicKeyDataProvider : Function0<Any> {
    override fun invoke(): Any = PublicKeyStorage()
}
