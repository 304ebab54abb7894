/*
 * This factory builds a ReceiptViewModel for one purchase id, whatever class is requested.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.rustore.sdk.pay.model.PurchaseId

@Suppress("UNCHECKED_CAST")
internal class ReceiptViewModelFactory(
    private val purchaseId: PurchaseId,
): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ReceiptViewModel(purchaseId) as T
    }

    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The extras are ignored. Both overloads return a new ReceiptViewModel for the stored
        // purchaseId.
        return create(modelClass)
    }
}
