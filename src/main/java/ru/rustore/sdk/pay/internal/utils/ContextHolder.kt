/*
 * Wraps a single Android Context, exposed as a read-only property.
 */
package ru.rustore.sdk.pay.internal.utils

import android.content.Context

internal class ContextHolder(
    val context: Context
)
