/*
 * Supplies a fresh ApplicationDataSource each time it is invoked, typed only as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationDataSource

@Suppress("UNCHECKED_CAST")
internal object ApplicationDataProvider : Function0<Any> {
    override fun invoke(): Any = ApplicationDataSource()
}
