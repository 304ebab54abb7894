// Stand-in for the payment SDK's analytics of the payment sheet (part of the billing stand-in; the
// SDK is not served): events are only logged, analytics are not sent anywhere.
package ru.rustore.sdk.pay.internal.presentation.analytics

import android.util.Log
import ru.rustore.sdk.pay.model.ProductType

class PurchaseAnalytics {
    val eventSender = EventSender()

    fun baseParams(): Map<String, Any?> = emptyMap()

    class EventSender {
        fun track(event: String, params: Map<String, Any?>) {
            Log.d("PaySdkAnalytics", "$event $params")
        }
    }
}

/** The payment source parameters of an event. */
class AnalyticsParams(val params: Map<String, Any?>)

object AnalyticsUtils {
    @JvmStatic
    fun paramsFor(source: ProductType?): AnalyticsParams =
        AnalyticsParams(mapOf("rustore_payment" to if (source == ProductType.SUBSCRIPTION) "subscription" else "product"))
}
