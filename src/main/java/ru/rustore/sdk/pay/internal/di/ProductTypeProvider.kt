/*
 * Creates a new PurchaseIdDtoDeserializer on every invocation and returns it as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.PurchaseIdDtoDeserializer

@Suppress("UNCHECKED_CAST")
internal object ProductTypeProvider : Function0<Any> {
    override fun invoke(): Any = PurchaseIdDtoDeserializer()
}
