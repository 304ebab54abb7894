package ru.rustore.sdk.metrics

/**
 * Класс ивента.
 *
 * @property name Наименование ивента
 * @property data Основная часть ивента
 * @property time Время ивента
 */
class MetricsEvent(
    val name: String,
    val data: Map<String, String>,
    val time: Long,
) {

    // The time is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricsEvent) return false
        if (name != other.name) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Hashes only name and data, matching equals, so events that differ only in time count as
     * equal in sets and maps.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetricsEvent(eventName='$name', eventData=$data, eventTime=$time)"
    }
}
