/*
 * Runs one of four deferred actions chosen by variant against target. target must have the type
 * that variant's branch casts to, or a ClassCastException is thrown.
 */
package com.google.android.exoplayer2.source

import com.yandex.mobile.ads.impl.fe0
import tat.example.ildar.seer.Main_Activity
import tat.example.ildar.seer.R
import tat.example.ildar.seer.profile.ProfileCallback

class E(@JvmField val variant: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                val period = target as G
                if (!period.M) {
                    // When M is false, r must already be set, or a NullPointerException is thrown
                    // here.
                    val callback = period.r!!
                    callback.a(period)
                }
            }
            1 -> fe0.b(target as kotlin.jvm.internal.v)
            2 -> Main_Activity.runDeferred(target as Main_Activity)
            else -> {
                val listener = (target as ProfileCallback).holder
                listener.activity.avatarView.setImageResource(R.drawable.empty_avatar)
                val activity = listener.activity
                activity.showToast(activity.resources.getString(R.string.avatar_deleted_text))
                activity.pendingFlag = false
            }
        }
    }
}
