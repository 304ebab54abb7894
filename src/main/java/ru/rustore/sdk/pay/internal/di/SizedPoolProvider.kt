package ru.rustore.sdk.pay.internal.di

/**
 * Builds a new tat.example.ildar.seer.EmptyResponseCallback on each call.
 */
internal object SizedPoolProvider : () -> Any {
    override fun invoke(): Any = tat.example.ildar.seer.EmptyResponseCallback()
}
