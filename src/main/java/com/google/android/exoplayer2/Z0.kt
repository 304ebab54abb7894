/*
 * Z0 rebuilds objects from a Bundle and validates values and lists, with b_4 choosing the
 * behaviour. Code 0 reads an int under a1.b and hands the bundle to one of four creators. Any
 * other code rebuilds a source.T from a list of format bundles and a string id.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

class Z0(@JvmField val b_4: Int) : q.a<q>, ListValidator<Any>, ValueValidator<Any> {

    override fun fromBundle(bundle: Bundle): q {
        when (b_4) {
            0 -> {
                // A missing key reads as -1 and, like any value outside 0 to 3, reaches the else
                // branch and throws IllegalArgumentException.
                val ratingType = bundle.getInt(a1.b, -1)
                return when (ratingType) {
                    0 -> q0.h.fromBundle(bundle)
                    1 -> S0.f.fromBundle(bundle)
                    2 -> i1.h.fromBundle(bundle)
                    3 -> j1.h.fromBundle(bundle)
                    else -> throw IllegalArgumentException(
                        androidx.appcompat.view.menu.s.b(ratingType, "Unknown RatingType: ")
                    )
                }
            }

            else -> {
                val formatBundles = bundle.getParcelableArrayList<Bundle>(com.google.android.exoplayer2.source.T.g)
                val formats: com.google.common.collect.r<*>
                // Without a format list, formats falls back to com.google.common.collect.O.f
                // instead of throwing.
                if (formatBundles == null) {
                    com.google.common.collect.t.c
                    formats = com.google.common.collect.O.f
                } else {
                    formats = com.google.android.exoplayer2.util.b.a(n0.q0, formatBundles)
                }
                val id = bundle.getString(com.google.android.exoplayer2.source.T.h, "")
                @Suppress("UNCHECKED_CAST")
                return com.google.android.exoplayer2.source.T(id, *(formats as Collection<n0>).toTypedArray())
            }
        }
    }

    override fun isValid(value: Any): Boolean {
        // Zero passes; only negative Longs fail.
        return (value as Long) >= 0L
    }

    override fun isValid(it: List<Any>): Boolean {
        return when (b_4) {
            2 -> it.size >= 1
            else -> it.size >= 1
        }
    }
}
