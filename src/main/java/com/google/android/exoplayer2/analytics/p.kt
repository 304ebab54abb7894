/*
 * Pairs an empty analytics event with validators that accept a Double between 0 and 1 inclusive
 * and any non-empty list.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

class p(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    ListValidator<Any>,
    ValueValidator<Any> {

    constructor(eventTime: AnalyticsListener.EventTime, volume: Float) : this(0)

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        val doubleValue = value as Double
        // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.01 fails; NaN also fails, because
        // every comparison with it is false.
        return doubleValue >= 0.0 && doubleValue <= 1.0
    }

    override fun isValid(list: List<Any>): Boolean {
        return when (variant) {
            1 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
