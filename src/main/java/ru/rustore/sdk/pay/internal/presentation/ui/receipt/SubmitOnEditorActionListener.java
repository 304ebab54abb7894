/*
 * Submits the receipt email when the keyboard's action key is pressed. It reads the fragment's
 * email field and passes its text to the view model, as DispatchClickListener does for type 0.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;

public final class SubmitOnEditorActionListener implements TextView.OnEditorActionListener {
    public final ReceiptSendingFragment fragment;

    public SubmitOnEditorActionListener(ReceiptSendingFragment receiptSendingFragment) {
        this.fragment = receiptSendingFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ReceiptSendingFragment receiptSendingFragment = this.fragment;
        String str = null;
        // Submits on the send, done and unspecified IME actions
        if (i != 4 && i != 6 && i != 0) {
            // Any other action code returns false, so the editor keeps its default handling for
            // that action.
            return false;
        }
        ReceiptViewModel receiptViewModel = (ReceiptViewModel) receiptSendingFragment.viewModel.getValue();
        AppCompatEditText lVar = receiptSendingFragment.emailInput;
        // With no input view or no Editable, the view model receives null.
        if (lVar != null) {
            Editable text = lVar.getText();
            if (text != null) {
                str = text.toString();
            }
        }
        receiptViewModel.submitEmail(str);
        // Returning true marks the action as consumed, so the default IME handling does not run
        // after the submit.
        return true;
    }
}
