// Stand-in for the payment SDK's receipt screen view model (part of the billing stand-in; the SDK
// is not served). The billing stand-in never opens the payment sheet, so no receipt is ever asked
// for; an e-mail handed in is only checked, and sending ends in the error state (no service).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.reactive.subject.a

class ReceiptViewModel(val purchaseId: PurchaseId) : ViewModel() {
    @JvmField val stateSubject = a<ReceiptState>(ReceiptState.Content(null, null))
    @JvmField val router = Router()

    fun submitEmail(email: String?) {
        val error = when {
            email.isNullOrBlank() -> EmailError.Empty
            !email.contains('@') -> EmailError.WrongEmail
            else -> null
        }
        if (error != null) {
            stateSubject.b(ReceiptState.Content(email?.let { ReceiptState.Email(it) }, error))
        } else {
            stateSubject.b(ReceiptState.Error)
        }
    }

    /** The sheet the receipt screen is shown in. */
    class Router {
        @JvmField val owner = Owner()
    }

    class Owner {
        @JvmField var bottomSheet: BottomSheetDialogFragment? = null
    }
}
