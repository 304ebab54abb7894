/*
 * This callback handles a failed receipt send. It tracks a "PaySheetGetReceiptSendError" event
 * built from the shared analytics params, the current product details and the error. It then
 * dispatches SendErrorAction with the same email.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsUtils
import ru.rustore.sdk.pay.model.AppUserEmail

internal class ReceiptSendErrorHandler(
    private val viewModel: ReceiptViewModel,
    private val email: AppUserEmail
): Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val details = viewModel.detailsSource.holder.data.details
        // When details are null, the rustore_payment and invoiceId keys are left out of the event.
        val paramsFor = details?.productType?.let { productType ->
            AnalyticsUtils.paramsFor(productType)
        }
        val invoiceId = details?.invoiceId
        val errorType = AnalyticsUtils.errorType(throwable)
        val errorMessage = throwable.message
        viewModel.analytics.tracker.track(
            "PaySheetGetReceiptSendError",
            buildMap {
                // The shared params go in first, so any key with the same name put below replaces
                // them.
                putAll(viewModel.analytics.paramsProvider.params())
                put("error_type", errorType)
                paramsFor?.let { put("rustore_payment", it.paymentValue) }
                invoiceId?.value?.let { put("invoiceId", it) }
                put("purchaseId", viewModel.purchaseId.value)
                // A null message is tracked as an empty string, so the error_message key is always
                // present.
                put("error_message", errorMessage ?: "")
            },
        )
        viewModel.actions.dispatch(ReceiptAction.SendErrorAction(email))
    }
}
