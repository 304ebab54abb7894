/*
 * Returns a newly created SignatureKeyStorage each time it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.signature.SignatureKeyStorage

@Suppress("UNCHECKED_CAST")
internal object SignatureProvider2 : Function0<Any> {
    override fun invoke(): Any = SignatureKeyStorage()
}
