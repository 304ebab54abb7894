/*
 * Shows a screen for sending a purchase receipt by email and renders each ReceiptState that its
 * view model emits. The view model is built lazily from the PurchaseId stored under "purchaseId"
 * in the fragment arguments, so those arguments must be set before the view model is first read.
 * onViewCreated looks up the views and attaches listeners that take this fragment as their target.
 * It then passes the view model's state observable, with a callback into applyState, to a helper
 * and keeps the returned subscription. applyState only switches which view groups are visible and
 * updates the email field. onDestroyView cancels the subscription and detaches the text watcher.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import ru.rustore.sdk.pay.internal.presentation.ui.bank.PurchaseIdArgs
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.EmailError
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModelFactory
import ru.rustore.sdk.pay.internal.utils.resolveThemeResourceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.reactive.observable.ObservableSubscription
import ru.rustore.sdk.reactive.subject.SubjectBridge
import tat.example.ildar.seer.R

public class ReceiptSendingFragment public constructor() :
  Fragment(R.layout.sdk_pay_receipt_sending_fragment) {
  /**
   * Kept only so onDestroyView can cancel it; it is null before onViewCreated.
   */
  public var subscription : ObservableSubscription? = null
  /**
   * All view references stay null until onViewCreated assigns them, which is why every use goes
   * through a safe call.
   */
  public var emailInputContent : LinearLayout? = null
  public var emailField : TextInputLayout? = null
  @JvmField public var emailInput : TextInputEditText? = null
  public var sendButton : Button? = null
  /**
   * The same instance added in onViewCreated must be kept here so onDestroyView can remove it.
   */
  public var emailTextWatcher : EmailTextWatcher? = null
  public var progressIndicator : View? = null
  public var errorMessageContent : LinearLayout? = null
  public var errorButtonsContent : LinearLayout? = null
  public var retryButton : Button? = null
  public var cancelButton : Button? = null

  /**
   * The factory lambda runs only when value is first read, which happens in onViewCreated.
   * requireArguments throws if the fragment has no arguments.
   */
  @JvmField public val viewModel : Lazy<ReceiptViewModel> = viewModels {
    val bundle = requireArguments()
    // API 33+ reads the purchase id through the typed serializable accessor
    val serializable : Serializable? = if (Build.VERSION.SDK_INT >= 33) {
      PurchaseIdArgs.getPurchaseId(bundle)
    } else {
      // A missing key and a value of another type both end up as null through the safe cast.
      bundle.getSerializable("purchaseId") as? PurchaseId
    }
    // requireNotNull throws IllegalArgumentException when no purchase id was found, so the screen
    // fails on first view-model access rather than showing without one.
    ReceiptViewModelFactory(requireNotNull(serializable) as PurchaseId)
  }

  private fun applyState(state : ReceiptState) {
    // Content shows the email form. Sending keeps the input container but swaps the field and
    // button for the progress indicator. Error hides the form and shows the error message along
    // with the retry and cancel buttons. Any other state changes nothing.
    if (state is ReceiptState.Content) {
      // The input is overwritten on every Content emission, and a null email clears it.
      emailInput?.setText(state.email?.value)
      val error = state.emailError
      // With no error, the helper text and stroke colour are left as they are here.
      if (error != null) {
        val num : Int = when (error) {
          EmailError.Empty -> R.string.sdk_pay_empty_field_text
          EmailError.WrongEmail -> R.string.sdk_pay_wrong_email_text
        }
        emailField?.helperText = getString(num)
        val strokeColor : Int = resolveThemeResourceId(
          R.attr.sdk_pay_stroke_negative,
          R.color.sdk_pay_stroke_negative_light,
        )
        emailField?.boxStrokeColor = requireContext().getColor(strokeColor)
        // Puts the cursor after the text that setText just placed. For example, a 5-character
        // email gives selection 5, and a missing input gives 0.
        val length : Int = emailInput?.text?.length ?: 0
        emailInput?.setSelection(length)
        emailField?.requestFocus()
      }
      progressIndicator?.visibility = View.GONE
      errorMessageContent?.visibility = View.GONE
      errorButtonsContent?.visibility = View.GONE
      emailInputContent?.visibility = View.VISIBLE
      emailField?.visibility = View.VISIBLE
      sendButton?.visibility = View.VISIBLE
    } else if (state is ReceiptState.Sending) {
      // Hides the keyboard before the progress indicator appears, using the email input's window
      // token.
      val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
      inputMethodManager?.hideSoftInputFromWindow(emailInput?.windowToken, 0)
      emailField?.visibility = View.GONE
      sendButton?.visibility = View.GONE
      errorMessageContent?.visibility = View.GONE
      errorButtonsContent?.visibility = View.GONE
      emailInputContent?.visibility = View.VISIBLE
      progressIndicator?.visibility = View.VISIBLE
    } else if (state is ReceiptState.Error) {
      emailInputContent?.visibility = View.GONE
      sendButton?.visibility = View.GONE
      progressIndicator?.visibility = View.GONE
      errorMessageContent?.visibility = View.VISIBLE
      errorButtonsContent?.visibility = View.VISIBLE
    }
  }

  public override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    emailInputContent = view.findViewById<LinearLayout>(R.id.email_input_content)
    emailField = view.findViewById<TextInputLayout>(R.id.email_field)
    emailInput = view.findViewById<TextInputEditText>(R.id.email_input)
    sendButton = view.findViewById<Button>(R.id.send_receipt_button)
    progressIndicator = view.findViewById<View>(R.id.receipt_sending_progress_indicator)
    errorMessageContent = view.findViewById<LinearLayout>(R.id.error_message_content)
    errorButtonsContent = view.findViewById<LinearLayout>(R.id.error_buttons_content)
    retryButton = view.findViewById<Button>(R.id.retry_button)
    cancelButton = view.findViewById<Button>(R.id.cancel_button)
    // The colour resource picked from the accent attribute and its light variant is turned into a
    // colour and handed to EmailTextWatcher.
    val number : Int = resolveThemeResourceId(
      R.attr.sdk_pay_stroke_accent,
      R.color.sdk_pay_stroke_accent_light,
    )
    emailTextWatcher = EmailTextWatcher(emailField, requireContext().getColor(number))
    // Send and cancel are wired with type code 0, and retry with code 1, all with this fragment as
    // target. Each listener class decides what its code does.
    sendButton?.setOnClickListener(DispatchClickListener(0, this))
    emailInput?.addTextChangedListener(emailTextWatcher)
    emailInput?.setOnEditorActionListener(SubmitOnEditorActionListener(this))
    retryButton?.setOnClickListener(com.google.android.material.textfield.n(1, this))
    cancelButton?.setOnClickListener(ActionClickListener(0, this))
    // This is wired last, after every view and listener above is in place. The returned
    // ObservableSubscription is stored for onDestroyView.
    subscription = kotlin.io.a.g(
      SubjectBridge.asObservable(viewModel.value.stateSubject),
      null,
      { state : ReceiptState -> applyState(state) },
      3
    )
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Cancelling here keeps applyState from being reached for a torn-down view hierarchy. The view
    // fields themselves are not cleared.
    subscription?.cancel()
    emailInput?.removeTextChangedListener(emailTextWatcher)
  }
}
