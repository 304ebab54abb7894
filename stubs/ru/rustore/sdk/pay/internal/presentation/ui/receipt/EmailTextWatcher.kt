// Stand-in for the payment SDK's e-mail field watcher (part of the billing stand-in; the SDK is not
// served): a change of the text clears the field's error and gives it back its stroke colour.
package ru.rustore.sdk.pay.internal.presentation.ui.receipt

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class EmailTextWatcher(private val field: TextInputLayout?, private val strokeColor: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        field?.helperText = null
        field?.boxStrokeColor = strokeColor
    }
}
