// Stand-in for the payment SDK's back navigation of its sheet (part of the billing stand-in; the
// SDK is not served): the sheet fragment shows its previous screen again.
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import androidx.fragment.app.Fragment

fun Fragment.goToPrevious() {
    childFragmentManager.popBackStack()
}
