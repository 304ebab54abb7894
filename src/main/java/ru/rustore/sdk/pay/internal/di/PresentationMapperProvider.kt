/*
 * Each invoke() constructs and returns a new MapperCore, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.MapperCore

object PresentationMapperProvider : () -> Any {

    override fun invoke(): Any = MapperCore()
}
