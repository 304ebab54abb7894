/*
 * g0 picks a listener action and a validation rule by b. The secondary constructor sets b to 1, so
 * those instances only cast listeners and reject zero in isValid.
 */
package com.google.android.exoplayer2

import com.yandex.div.internal.parser.ValueValidator

class g0(@JvmField val b: Int) : com.google.android.exoplayer2.util.r.a<Any?>,
    ValueValidator<Any> {

    override fun invoke(listener: Any?) {
        when (b) {
            0 -> (listener as V0.c).onRenderedFirstFrame()
            // only checks the listener's type
            else -> listener as com.google.android.exoplayer2.analytics.b
        }
    }

    override fun isValid(value: Any): Boolean {
        when (b) {
            2 -> {
                val text = value as String
                // A one-character string passes; only a zero-length one fails.
                return text.length >= 1
            }

            3 -> {
                val millis = value as Long
                return millis >= 0L
            }

            else -> {
                val millis = value as Long
                // Strictly positive: 0L fails here, while code 3 accepts it.
                return millis > 0L
            }
        }
    }

    constructor(unusedEvent: com.google.android.exoplayer2.analytics.b.a, unusedMetadata: com.google.android.exoplayer2.metadata.a) : this(1)

}
