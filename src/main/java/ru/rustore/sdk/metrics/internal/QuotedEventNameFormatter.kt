/*
 * Wraps a DTO's name in single quotes, e.g. abc gives 'abc', without escaping quotes inside.
 */
package ru.rustore.sdk.metrics.internal

internal object QuotedEventNameFormatter : (PersistentMetricsEventDto) -> String {

    override fun invoke(dto: PersistentMetricsEventDto): String {
        return buildString {
            append('\'')
            append(dto.name)
            append('\'')
        }
    }
}
