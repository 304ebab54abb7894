/*
 * h1 rebuilds either an i1 or a source.ads.a from a Bundle depending on b, and supplies simple
 * validators plus a second creator that delegates to p13.a. Each key read falls back to a default,
 * so a sparse bundle still yields an object.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.p13

class h1(
    @JvmField val b: Int,
) : q.a<q>, ValueValidator<Any>, ListValidator<Any>, dq {

    override fun fromBundle_2(bundle: Bundle): eq = p13.a(bundle)

    override fun isValid(value: Any): Boolean {
        val millis = value as Long
        return when (b) {
            2 -> millis >= 0L
            else -> millis >= 0L
        }
    }

    override fun fromBundle(bundle: Bundle): q {
        when (b) {
            0 -> {
                // The comparison result goes to util.a.b; 2 is the value under a1.b that Z0 routes
                // to i1.h.
                com.google.android.exoplayer2.util.a.b(bundle.getInt(a1.b, -1) == 2)
                val maxStars = bundle.getInt(i1.f, 5)
                val rating = bundle.getFloat(i1.g, -1.0f)
                // A missing rating key reads as the -1.0f default, so the single-argument
                // constructor is used; for example, maxStars 10 with no rating gives i1(10).
                return if (rating == -1.0f) {
                    i1(maxStars)
                } else {
                    i1(maxStars, rating)
                }
            }

            else -> {
                val adGroupBundleList = bundle.getParcelableArrayList<Bundle>(com.google.android.exoplayer2.source.ads.a.j)
                val adGroups: Array<com.google.android.exoplayer2.source.ads.a.a_2>
                if (adGroupBundleList == null) {
                    adGroups = arrayOf()
                } else {
                    // Each group bundle is converted in list order through a_2.r, keeping indices
                    // aligned with the stored list.
                    adGroups = Array(adGroupBundleList.size) { index ->
                        com.google.android.exoplayer2.source.ads.a.a_2.r.fromBundle(adGroupBundleList[index]) as com.google.android.exoplayer2.source.ads.a.a_2
                    }
                }
                val adResumePositionUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.k, 0L)
                val contentDurationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.l, -9223372036854775807L)
                val removedAdGroupCount = bundle.getInt(com.google.android.exoplayer2.source.ads.a.m, 0)
                return com.google.android.exoplayer2.source.ads.a(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount)
            }
        }
    }

    override fun isValid(it: List<Any>): Boolean {
        return it.size >= 1
    }
}
