// Stand-in for the payment SDK's purchase result screen (part of the billing stand-in; the SDK is
// not served): named only by the library branch of the app's merged listener
// PurchaseResultClickListener2; the billing stand-in never opens the payment sheet.
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result

import androidx.fragment.app.Fragment
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultViewModel

class PurchaseResultFragment(val viewModel: PurchaseResultViewModel) : Fragment()
