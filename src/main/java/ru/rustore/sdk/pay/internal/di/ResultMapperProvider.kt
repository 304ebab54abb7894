/*
 * Each invoke() constructs and returns a new ProductMapper, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.ProductMapper

object ResultMapperProvider : () -> Any {

    override fun invoke(): Any = ProductMapper()
}
