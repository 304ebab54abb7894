/*
 * Singleton factory returning a new AmountFormatterImpl on each invoke call.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.AmountFormatterImpl

internal object PresentationMapperFactory : () -> Any {

    override fun invoke(): Any = AmountFormatterImpl()
}
