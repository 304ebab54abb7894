/*
 * Handles clicks for two unrelated targets, chosen by the action code. Code 0 reads the purchase
 * fragment's current state and navigates to a payment method screen for the purchase being
 * created. Any other code appends a label to the message draft and selects spinner position 1. The
 * target is cast without a check, so it must match the action.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import androidx.core.os.bundleOf
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationCallback
import ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.PaymentMethodFragment
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.CreationState
import tat.example.ildar.seer.R
import tat.example.ildar.seer.groups.Group_Create_Message_Activity

// action selects which handler runs for the target this listener was created with
internal class PurchaseClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val fragment = target as PurchaseCreationFragment

                // Reads the flow's value once, so state changes after this point do not affect
                // this click.
                val state = fragment.stateFlow.value
                // Every non-empty creation state carries a purchase whose purchaseId is forwarded;
                // EmptyState returns from onClick, so a click before a purchase exists does
                // nothing.
                val purchaseCreation = when (val creation = state.creation.state) {
                    is CreationState.AccountState -> creation.purchase.purchaseId
                    is CreationState.SberPayState -> creation.purchase.purchaseId
                    is CreationState.ProductState -> creation.purchase.purchaseId
                    CreationState.EmptyState -> return
                }
                val router = state.dependencies.routerFactory.value
                // The same controller both performs the navigation and is handed to the callback
                // together with the new fragment.
                val navigationController = router.navigationController
                val paymentMethodFragment = PaymentMethodFragment()
                    .apply {
                        // The purchase id reaches the new screen only through its arguments, under
                        // the key purchaseId.
                        arguments = bundleOf(
                            "purchaseId" to purchaseCreation
                        )
                    }
                navigationController.navigate(
                    paymentMethodFragment,
                    NavigationCallback(
                        navigationController = navigationController,
                        callbackFragment = paymentMethodFragment
                    )
                )
            }

            else -> {
                val activity = target as Group_Create_Message_Activity
                if(activity.messageEditText.length() == 0) {
                    activity.messageEditText.setText("\ud83d\udc6e" + activity.resources.getString(R.string.button_dps_text))
                    activity.messageEditText.setSelection(activity.messageEditText.text.length)
                }
                else{
                    activity.messageEditText.setText(activity.messageEditText.text.toString() + "\ud83d\udc6e" + activity.resources.getString(R.string.button_dps_text))
                    activity.messageEditText.setSelection(activity.messageEditText.text.length)
                }
                // Position 1 goes with this label, as position 2 goes with the camera label in
                // CreationClickListener.
                activity.themeSpinner.setSelection(1)
            }
        }
    }
}
