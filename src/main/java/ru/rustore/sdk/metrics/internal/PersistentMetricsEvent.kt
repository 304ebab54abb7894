/*
 * Pairs a stored event's uuid with its MetricsEvent; equality and hash use both.
 */
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.metrics.MetricsEvent

internal class PersistentMetricsEvent(
    val uuid: String,
    val event: MetricsEvent,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses alike.
        if (javaClass != other?.javaClass) return false
        other as PersistentMetricsEvent
        if (uuid != other.uuid) return false
        // MetricsEvent equality ignores time, so events differing only in time are equal here.
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }
}
