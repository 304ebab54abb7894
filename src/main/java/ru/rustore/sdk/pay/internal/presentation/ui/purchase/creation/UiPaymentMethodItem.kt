/*
 * Pairs a payment method with whether the list shows it as selected.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod

internal data class UiPaymentMethodItem(
    val paymentMethod: PaymentMethod,
    val selected: Boolean
)
