/*
 * This immutable state seeds SuccessReceiptViewModel's BehaviorSubject with the email value.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal data class SuccessReceiptSendingState(
    val emailValue: String
)
