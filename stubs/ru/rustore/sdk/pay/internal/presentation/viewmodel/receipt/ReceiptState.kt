// Stand-in for the payment SDK's receipt screen states (part of the billing stand-in; the SDK is
// not served).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

sealed class ReceiptState {
    class Content(val email: Email?, val emailError: EmailError?) : ReceiptState()
    object Sending : ReceiptState()
    object Error : ReceiptState()

    class Email(val value: String)
}

enum class EmailError { Empty, WrongEmail }
