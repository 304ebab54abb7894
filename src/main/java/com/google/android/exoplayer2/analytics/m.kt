/*
 * Gathers an empty analytics event, a creator that rebuilds a track selection override from a
 * Bundle, a window insets handler, non-negative Long and non-empty list validators, and a payment
 * failure handler in one class. The insets and bundle methods only forward to other code; variant
 * picks a branch only in the value check, where both branches agree.
 */
package com.google.android.exoplayer2.analytics

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.n1
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.ListenerSet
import com.google.common.primitives.Ints
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.cd
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.pay.model.RuStorePaymentException
import tat.example.ildar.seer.menu.Pay_Activity_Ru
import java.util.Collections

class m(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    Bundleable.Creator<Bundleable>,
    ValueValidator<Any>,
    ListValidator<Any>,
    OnApplyWindowInsetsListener,
    OnFailureListener {

    /**
     * Drops both arguments and uses variant 0.
     */
    constructor(eventTime: AnalyticsListener.EventTime, argument: n1) : this(0)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returns whatever cd.a produces, so that method decides whether the insets are consumed
        // or passed on.
        return cd.a(v, insets)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The track-group bundle and the track-index array are both required.
        return TrackSelectionOverride.CREATOR.fromBundle(bundle)
    }

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        // A value that is not a Long throws ClassCastException before the variant is examined.
        val number = value as Long
        return when (variant) {
            2 -> number >= 0L
            else -> number >= 0L
        }
    }

    override fun onFailure(throwable: Throwable) {
        val status = Pay_Activity_Ru.DEFAULT_CODE
        // Each failure is logged under the tag rupay, whichever purchase exception type it turns
        // out to be.
        Log.d("rupay", throwable.toString())

        if (throwable is RuStorePaymentException.ProductPurchaseException) {
            // Ошибка покупки товара
        } else if (throwable is RuStorePaymentException.ProductPurchaseCancelled) {
            // Покупка отменена пользователем
        }

    }

    override fun isValid(list: List<Any>): Boolean {
        return list.size >= 1
    }
}
