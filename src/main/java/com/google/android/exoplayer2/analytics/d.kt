/*
 * Bundles an empty analytics event with a validator for non-negative Longs and a validator for
 * non-empty lists. It also has two methods that forward to other factories, and a static helper
 * that stores packed colours by name.
 */
package com.google.android.exoplayer2.analytics

import android.graphics.Color
import android.os.Bundle
import com.google.android.exoplayer2.U0
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.h03
import io.appmetrica.analytics.impl.D0
import io.appmetrica.analytics.impl.de
import io.appmetrica.analytics.impl.jl
import io.appmetrica.analytics.impl.me
import java.util.HashMap

class d(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    ListValidator<Any>,
    ValueValidator<Any>,
    dq,
    me {

    /**
     * Both arguments are ignored and variant is set to 0.
     */
    constructor(eventTime: AnalyticsListener.EventTime, argument: U0) : this(0)

    override fun a(input: D0): jl {
        return de.b(input)
    }

    override fun fromBundle_2(bundle: Bundle): eq {
        return h03.a(bundle)
    }

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        // A value that is not a Long throws ClassCastException; 0 passes and -1 fails.
        return (value as Long) >= 0L
    }

    override fun isValid(list: List<Any>): Boolean {
        // Every variant applies the same test, so only an empty list is rejected.
        return when (variant) {
            2 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    companion object {
        @JvmStatic
        fun rgbExt(r: Int, g: Int, b: Int, colorMap: HashMap<String, Int>, resName: String) {
            // Color.rgb packs the channels with alpha 255, so (255, 0, 0) stores 0xFFFF0000; an
            // existing entry under resName is replaced.
            colorMap.put(resName, Color.rgb(r, g, b))
        }
    }
}
