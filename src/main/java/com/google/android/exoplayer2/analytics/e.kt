/*
 * Combines an empty analytics event, a non-negative Long validator, a non-empty list validator and
 * two methods that hand their work to other factories; variant only selects a branch inside the
 * value check.
 */
package com.google.android.exoplayer2.analytics

import android.os.Bundle
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.pz2
import com.yandex.mobile.ads.impl.ua0
import com.yandex.mobile.ads.impl.wa0
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class e(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    ValueValidator<Any>,
    ListValidator<Any>,
    dq,
    ua0 {

    /**
     * Both arguments are dropped and variant becomes 0.
     */
    constructor(eventTime: AnalyticsListener.EventTime, flag: Boolean, value: Int) : this(0)

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Any of the declared reflection exceptions raised by wa0.b reaches the caller unchanged.
     */
    override fun a(): Constructor<*> {
        return wa0.b()
    }

    override fun fromBundle_2(bundle: Bundle): eq {
        return pz2.a(bundle)
    }

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        val number = value as Long
        return when (variant) {
            // Both branches apply the same test, so 5 passes and -5 fails for every variant.
            1 -> number >= 0L
            else -> number >= 0L
        }
    }

    override fun isValid(list: List<Any>): Boolean {
        // Only an empty list is rejected.
        return list.size >= 1
    }
}
