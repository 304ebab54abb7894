/*
 * Pairs an empty analytics event with a value validator whose test depends on variant and a
 * validator that rejects only empty lists.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

class q(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    ValueValidator<Any>,
    ListValidator<Any> {

    constructor(eventTime: AnalyticsListener.EventTime, flag: Boolean) : this(0)

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        return when (variant) {
            // Variant 2 expects a String and rejects one of length zero. Every other variant
            // expects a Double and accepts 0.0 or more, so -0.5 fails; a value of the wrong type
            // throws ClassCastException.
            2 -> {
                val s = value as String
                s.length >= 1
            }
            else -> (value as Double) >= 0.0
        }
    }

    override fun isValid(list: List<Any>): Boolean {
        return list.size >= 1
    }
}
