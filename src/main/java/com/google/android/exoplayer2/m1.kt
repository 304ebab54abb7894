/*
 * m1 rebuilds an n1.a from a Bundle by first decoding its nested track group with the Z0 instance
 * at source.T.i, then sizing fallback arrays from that group's b. It also offers a drm listener
 * action, a creator via vr0.a, and Long and list validators selected by b.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.vr0

class m1(
    @JvmField val b: Int,
) : q.a<q>, com.google.android.exoplayer2.util.g<Any?>, ListValidator<Any>, ValueValidator<Any>, dq {

    override fun accept(p1: Any?) {
        (p1 as com.google.android.exoplayer2.drm.l.a).a()
    }

    override fun fromBundle_2(bundle: Bundle): eq = vr0.a(bundle)

    override fun isValid(value: Any): Boolean {
        val millis = value as Long
        return when (b) {
            // Code 3 rejects 0L; every other code accepts it.
            3 -> millis > 0L
            else -> millis >= 0L
        }
    }

    override fun fromBundle(bundle: Bundle): q {
        val creator: Z0 = com.google.android.exoplayer2.source.T.i
        // The nested group bundle is required; !! throws NullPointerException when it is absent.
        val trackGroupBundle = bundle.getBundle(n1.a.g)!!
        val trackGroup = creator.fromBundle(trackGroupBundle) as com.google.android.exoplayer2.source.T
        val intArray = bundle.getIntArray(n1.a.h)
        val length = trackGroup.b
        // missing arrays fall back to empty ones of the group's length
        val selected = com.google.common.base.f.a(intArray, IntArray(length))
        // Fallback arrays are zero-filled or all false, so a group with b = 3 and no stored arrays
        // gives [0, 0, 0] and three false flags.
        val supported = com.google.common.base.f.a(bundle.getBooleanArray(n1.a.i), BooleanArray(length))
        val isForced = bundle.getBoolean(n1.a.j, false)
        return n1.a(trackGroup, isForced, selected, supported)
    }

    override fun isValid(it: List<Any>): Boolean {
        return it.size >= 1
    }
}
