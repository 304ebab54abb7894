/*
 * Stored form of an event: a name and its raw payload bytes.
 */
package ru.rustore.sdk.metrics.internal

internal class PersistentMetricsEventDto(
    val name: String,
    val payload: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PersistentMetricsEventDto
        if (name != other.name) return false
        // ByteArray equals compares references, so bytes are compared by content, and hashCode
        // matches this with contentHashCode.
        if (!payload.contentEquals(other.payload)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }
}
