/*
 * Returns a newly constructed ErrorHandler each time it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.ui.error.ErrorHandler

@Suppress("UNCHECKED_CAST")
internal object ErrorProvider : Function0<Any> {
    override fun invoke(): Any = ErrorHandler()
}
