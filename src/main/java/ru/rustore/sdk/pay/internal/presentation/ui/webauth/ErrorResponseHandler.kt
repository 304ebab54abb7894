/*
 * Parses an error JSON string from the web page into a network exception and hands it to the view
 * model's showError.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.webauth

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.presentation.viewmodel.webauth.WebAuthViewModel
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class ErrorResponseHandler(
    private val viewModel: WebAuthViewModel
) : (String) -> Unit {

    override fun invoke(errorResponse: String) {
        // JSONObject throws on malformed input. The lazy block runs inside runCatching below, so
        // that failure is caught there.
        val error by lazy {
            val json = JSONObject(errorResponse)
            // Missing keys fall back to defaults. For example, {"message":"x"} gives code
            // "Internal error", errorId "" and message "x".
            val errorCode = json.optString("errorCode", "Internal error")
            val message = json.optString("message", "Internal error")
            val errorId = json.optString("errorId", "")
            RuStorePaymentException.RuStorePaymentNetworkException(
                code = errorCode,
                errorId = errorId,
                message = message,
            )
        }
        // Generic internal error used when the response cannot be parsed
        val notWrapped: (() -> RuStorePaymentException.RuStorePaymentNetworkException) = { RuStorePaymentException.RuStorePaymentNetworkException(
            code = "Internal error",
            errorId = "",
            message = "Internal error"
        ) }
        // If parsing failed, getOrNull yields null and the generic internal error is shown
        // instead.
        viewModel.showError(
            runCatching { error }.getOrNull() ?: notWrapped.invoke()
        )
    }
}
