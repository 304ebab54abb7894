/*
 * Wraps one non-null value as a function returning that same value on every call.
 */
package ru.rustore.sdk.metrics.internal

internal class ValueProvider<T : Any>(private val value: T) : () -> T {
    override fun invoke(): T {
        return value
    }
}
