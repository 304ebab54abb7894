/*
 * Holds one event's uuid, name and data, with data-class value equality.
 */
package ru.rustore.sdk.metrics.internal

internal data class MigrationDtoVer1(
    val uuid: MetricsEventUuid,
    val eventName: String,
    val eventData: Map<String, String>,
)
