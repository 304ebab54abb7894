/*
 * Combines a value validator chosen by variant, a list validator needing at least two elements, a
 * forwarding Bundle factory and an ads SDK initialization callback that logs completion. It has no
 * event constructor, so variant must be passed directly.
 */
package com.google.android.exoplayer2.mediacodec

import android.os.Bundle
import android.util.Log
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.yv
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity

class p(@JvmField val variant: Int) : ValueValidator<Any>,
    ListValidator<Any>,
    dq,
    InitializationListener {

    override fun fromBundle_2(bundle: Bundle): eq {
        return yv.a(bundle)
    }

    override fun isValid(value: Any): Boolean {
        // Variant 2 accepts a Long of 0 or more; any other variant accepts a Double in [0, 1], so
        // 0.3 passes and 1.5 fails.
        return when (variant) {
            2 -> (value as Long) >= 0L
            else -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun onInitializationCompleted() {
        val posts = Feed_Posts_List_Activity.feedItems
        Log.d("YandexMobileAds", "SDK initialized")
    }

    override fun isValid(list: List<Any>): Boolean {
        // A one-element list is rejected; two or more pass.
        return list.size >= 2
    }

    companion object {
        @JvmStatic
        fun concat(part1: String, part2: String?, part3: String?, part4: String?, part5: String?): StringBuilder {
            // StringBuilder.append writes a null part as the text null, so concat("a", null, "b",
            // null, null) gives anullbnullnull.
            return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5)
        }
    }
}
