/*
 * Supplies a new PurchaseCreationViewModel on every invoke, built with no constructor arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel

internal object PurchaseCreationViewModelProvider : () -> Any {
    override fun invoke(): Any = PurchaseCreationViewModel()
}
