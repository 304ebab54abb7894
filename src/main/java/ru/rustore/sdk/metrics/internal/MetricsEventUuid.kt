/*
 * Inline type for an event uuid, held as a plain String where possible.
 */
package ru.rustore.sdk.metrics.internal

@JvmInline
internal value class MetricsEventUuid(
    val value: String,
)
