/*
 * Creates a new WebSessionManager on every invocation, returned as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.web.WebSessionManager

@Suppress("UNCHECKED_CAST")
internal object WebSessionProvider : Function0<Any> {
    override fun invoke(): Any = WebSessionManager()
}
