/*
 * Combines an empty analytics event, a DRM session reference whose release does nothing, a
 * non-negative Long validator and a payment failure handler that logs the error. A static helper
 * fetches a list element after null checks.
 */
package com.google.android.exoplayer2.analytics

import android.util.Log
import com.google.android.exoplayer2.V0
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ValueValidator
import kotlin.jvm.internal.Intrinsics
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.pay.model.RuStorePaymentException
import tat.example.ildar.seer.menu.Pay_Activity_Ru

class h(@JvmField val variant: Int) : ListenerSet.Event<AnalyticsListener>,
    DrmSessionManager.DrmSessionReference,
    ValueValidator<Any>,
    OnFailureListener {

    /**
     * The event time and argument are discarded and variant is set to 0.
     */
    constructor(eventTime: AnalyticsListener.EventTime, argument: V0.a) : this(0)

    override fun invoke(listener: AnalyticsListener) {
        // The listener has nothing to handle for this event.
    }

    override fun isValid(value: Any): Boolean {
        val number = value as Long
        // Variants 3, 4 and all others apply the same non-negative test; a value that is not a
        // Long throws ClassCastException.
        return when (variant) {
            3 -> number >= 0L
            4 -> number >= 0L
            else -> number >= 0L
        }
    }

    override fun onFailure(throwable: Throwable) {
        val status = Pay_Activity_Ru.DEFAULT_CODE
        // Every failure is logged at debug level under the tag rupay before its type is examined.
        Log.d("rupay", throwable.toString())

        if (throwable is RuStorePaymentException.ProductPurchaseException) {
            // Ошибка покупки товара
        } else if (throwable is RuStorePaymentException.ProductPurchaseCancelled) {
            // Покупка отменена пользователем
        }

    }

    override fun release() {
        // Nothing to release.
    }

    companion object {
        @JvmStatic
        fun listItem(evaluable: Evaluable?, evaluableName: String?, list: List<*>?, listName: String?, index: Int): Any? {
            // The null checks report the caller's parameter names.
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(list, listName)
            // index is not range-checked here, so an index below 0 or at list.size or above throws
            // IndexOutOfBoundsException from get.
            return list!!.get(index)
        }
    }
}
