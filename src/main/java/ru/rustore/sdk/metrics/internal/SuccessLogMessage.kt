/*
 * Gives, when called, the fixed log message for a successful metrics send.
 */
package ru.rustore.sdk.metrics.internal

internal object SuccessLogMessage : () -> String {
    override fun invoke(): String {
        return "Success send metrics event from initController"
    }
}
