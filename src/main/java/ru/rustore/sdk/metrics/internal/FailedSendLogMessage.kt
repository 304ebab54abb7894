/*
 * Gives, when called, the fixed log message for a failed metrics send.
 */
package ru.rustore.sdk.metrics.internal

internal object FailedSendLogMessage : () -> String {
    override fun invoke(): String {
        return "Send metrics event from initController was failed"
    }
}
