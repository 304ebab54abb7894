/*
 * Shows the email address a receipt was sent to, plus a close button that finishes the host
 * activity. The view model is built from the "emailValue" argument, and each value its
 * sendingSubject emits is written into the email text view. The subscription is opened per view in
 * onViewCreated and cancelled in onDestroyView.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt.success

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success.SuccessReceiptViewModel
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success.SuccessReceiptViewModelFactory
import ru.rustore.sdk.reactive.observable.ObservableSubscription
import ru.rustore.sdk.reactive.subject.SubjectBridge
import tat.example.ildar.seer.R

internal class SuccessReceiptFragment : Fragment(R.layout.sdk_pay_success_receipt_sending_fragment) {

    private val viewModel by viewModels<SuccessReceiptViewModel> {
        // Runs lazily, on the first viewModel access in onViewCreated. requireArguments throws if
        // the fragment has no arguments bundle, while a missing key becomes an empty string.
        SuccessReceiptViewModelFactory(requireArguments().getString("emailValue").orEmpty())
    }

    private var emailValueText: TextView? = null

    private var subscription: ObservableSubscription? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailValueText = view.findViewById(R.id.email_value_text)
        val closeButton: Button? = view.findViewById(R.id.close_button)
        closeButton?.setOnClickListener {
            requireActivity().finish()
        }

        // Emissions arrive only while this subscription is live, and each one replaces the shown
        // text with its emailValue.
        subscription = SubjectBridge.asObservable(viewModel.sendingSubject).subscribe {
            emailValueText?.text = it.emailValue
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops emissions from updating a view that has been destroyed.
        subscription?.cancel()
    }
}
