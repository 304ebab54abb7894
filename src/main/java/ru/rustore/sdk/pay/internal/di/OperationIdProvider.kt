/*
 * Builds a new OperationIdCacheDataSource on every invoke; as an object, the provider keeps no
 * state of its own.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.operationid.data.OperationIdCacheDataSource

internal object OperationIdProvider : () -> Any {
    override fun invoke(): Any {
        return OperationIdCacheDataSource(
            com.google.firebase.encoders.json.d()
        )
    }
}
