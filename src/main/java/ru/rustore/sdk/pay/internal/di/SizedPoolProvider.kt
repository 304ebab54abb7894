package ru.rustore.sdk.pay.internal.di

/**
 * Builds a new androidx.core.util.c with argument 2 on each call.
 */
internal object SizedPoolProvider : () -> Any {
    override fun invoke(): Any = androidx.core.util.c(2)
}
