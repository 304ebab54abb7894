/*
 * Reports failed page loads to the fragment's view model as a common exception built from the
 * error's description and code.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.webauth

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class WebAuthWebViewClient(
    private val fragment: WebAuthFragment,
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failures of subresources such as images or scripts are ignored. A null request still
        // falls through and is reported.
        if (request?.isForMainFrame == false) return
        // A null error produces "null" for both the description and the code in the message.
        fragment.viewModel.showError(
            RuStorePaymentException.RuStorePaymentCommonException("Error description: ${error?.description}. Error code: ${error?.errorCode}")
        )
    }

}
