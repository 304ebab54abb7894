/*
 * Hands out a new StatusMapper whenever it is invoked, typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.StatusMapper

@Suppress("UNCHECKED_CAST")
internal object PresentationMapperProvider2 : Function0<Any> {
    override fun invoke(): Any = StatusMapper()
}
