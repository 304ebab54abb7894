/*
 * A function that does no work, used as the source of SuccessReceiptViewModel's single.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
