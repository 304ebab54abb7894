/*
 * Exposes two methods to JavaScript in a WebView, each forwarding its string argument unchanged to
 * a callback.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.webauth

import android.webkit.JavascriptInterface
import ru.rustore.sdk.pay.internal.payment.data.PayInfoCallback

internal class PaymentJsBridge(
    private val payInfoCallback : PayInfoCallback,
    private val errorCallback : ErrorResponseHandler,
) {

    /**
     * Only methods carrying this annotation are callable from page script. They run on a WebView
     * thread, not the UI thread.
     */
    @JavascriptInterface
    fun setPayInfo(response : String) {
        payInfoCallback.invoke(response)
    }

    @JavascriptInterface
    fun handleError(errorResponse: String) {
        errorCallback.invoke(errorResponse)
    }

}
