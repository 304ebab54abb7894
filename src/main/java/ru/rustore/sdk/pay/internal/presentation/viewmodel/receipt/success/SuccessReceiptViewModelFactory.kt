/*
 * This factory builds a SuccessReceiptViewModel for one email value, whatever class is requested.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
internal class SuccessReceiptViewModelFactory(
    private val emailValue: String,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SuccessReceiptViewModel(emailValue) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The creation extras are unused, and this overload simply delegates to the one-argument
        // create.
        return create(modelClass)
    }
}
