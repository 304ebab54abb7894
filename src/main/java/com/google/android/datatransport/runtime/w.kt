/*
 * Picks one of several small behaviours by the fixed code b: invoke either only type-checks a
 * listener or fires its first-frame callback, and isValid applies a numeric range rule. The
 * secondary constructor always yields b = 1.
 */
package com.google.android.datatransport.runtime

import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91

class w(@JvmField val b: Int) :
    com.google.android.exoplayer2.util.r.a<Any?>, ValueValidator<Any>, y91 {

    constructor(unusedEvent: com.google.android.exoplayer2.analytics.b.a, unusedPayload: com.google.android.exoplayer2.text.c) : this(1)

    override fun invoke(listener: Any?) {
        when (b) {
            // only checks the listener's type
            1 -> listener as com.google.android.exoplayer2.analytics.b
            else -> (listener as y72).onRenderedFirstFrame()
        }
    }

    /**
     * Values are cast without a check, so a value of the wrong boxed type throws
     * ClassCastException instead of returning false.
     */
    override fun isValid(value: Any): Boolean {
        when (b) {
            3 -> {
                val millis = value as Long
                return millis >= 0L
            }

            // Zero is rejected here, unlike the Long rule for code 3.
            4 -> {
                val amount = value as Double
                return amount > 0.0
            }

            else -> {
                // The range is inclusive: 0.0 and 1.0 pass, while 1.01 and NaN fail.
                val percent = value as Double
                return percent in 0.0..1.0
            }
        }
    }

    companion object {

        // Checks both named arguments for null, then returns the result for the value list.
        @JvmStatic
        fun a(evaluable: Evaluable, evaluableName: String, list: List<*>, listName: String, values: List<*>): Any? {
            kotlin.jvm.internal.l.f(evaluable, evaluableName)
            kotlin.jvm.internal.l.f(list, listName)
            return kotlin.collections.s.B(values)
        }
    }
}
