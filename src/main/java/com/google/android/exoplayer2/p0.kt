/*
 * p0 reads a q0 back from a Bundle, forwards preload results to DivPreloader.a, type-checks
 * listeners, and validates Longs and lists. Its companion reads a string set from
 * SharedPreferences.
 */
package com.google.android.exoplayer2

import android.content.SharedPreferences
import android.os.Bundle
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import java.util.Objects

class p0(@JvmField val b: Int) : q.a<q>, com.google.android.exoplayer2.util.r.a<Any?>, DivPreloader.Callback,
    ValueValidator<Any>, ListValidator<Any> {

    constructor(unusedEvent: com.google.android.exoplayer2.analytics.b.a, unusedCount: Int, unusedFirst: Long, unusedSecond: Long) : this(1)

    override fun finish(result: Boolean) {
        DivPreloader.a(result)
    }

    override fun fromBundle(bundle: Bundle): q {
        // The check compares the a1.b key with 0, the value that Z0 routes to q0.h.
        com.google.android.exoplayer2.util.a.b(bundle.getInt(a1.b, -1) == 0)
        val isRated = bundle.getBoolean(q0.f, false)
        // The second flag is read only when the first is true; otherwise the no-argument q0 is
        // built.
        return if (isRated) {
            q0(bundle.getBoolean(q0.g, false))
        } else {
            q0()
        }
    }

    override fun invoke(p1: Any?) {
        // only checks the listener's type
        p1 as com.google.android.exoplayer2.analytics.b
    }

    override fun isValid(value: Any): Boolean {
        val millis = value as Long
        return when (b) {
            3 -> millis >= 0L
            else -> millis >= 0L
        }
    }

    override fun isValid(it: List<Any>): Boolean {
        return it.size >= 1
    }

    companion object {

        @JvmStatic
        fun a(preferences: SharedPreferences, key: String): MutableSet<String> {
            // A missing key yields the fresh empty HashSet given as the default; requireNonNull
            // throws if null still comes back.
            val stringSet = preferences.getStringSet(key, HashSet())
            Objects.requireNonNull(stringSet)
            return stringSet!!
        }
    }
}
