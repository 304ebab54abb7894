// Stand-in for the payment SDK's navigation of its sheet (part of the billing stand-in; the SDK is
// not served). The billing stand-in never shows the sheet, so open() only keeps the screen asked
// for and hands it to the callback.
package ru.rustore.sdk.pay.internal.presentation.navigation

import androidx.fragment.app.Fragment

class NavigationController {
    var current: Fragment? = null

    fun open(fragment: Fragment, callback: NavigationCallback) {
        current = fragment
        callback.invoke()
    }
}

class NavigationCallback(private val controller: NavigationController, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        controller.current = fragment
    }
}
