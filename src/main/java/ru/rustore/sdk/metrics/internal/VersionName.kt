/*
 * Inline type wrapping a version name string.
 */
package ru.rustore.sdk.metrics.internal

@JvmInline
internal value class VersionName(val value: String)
