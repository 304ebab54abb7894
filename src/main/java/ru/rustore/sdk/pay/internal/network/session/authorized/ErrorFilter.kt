/*
 * Maps every throwable to false. The shared instance saves allocating a new filter.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

internal class ErrorFilter : (Throwable) -> Boolean { override fun invoke(e: Throwable): Boolean { return false } companion object { val instance = ErrorFilter() } }
