/*
 * Idle ends MetricsEventSender's flush loop; Sent carries the batch that loop deletes.
 */
package ru.rustore.sdk.metrics.internal

internal sealed class SendState {
    object Idle : SendState()
    data class Sent(val values: ArrayList<PersistentMetricsEvent>) : SendState()
}
