/*
 * Provides a shared no-argument function that does nothing and returns Unit.
 */
package ru.rustore.sdk.install.identifier.internal.domain

internal object UnitAction : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
