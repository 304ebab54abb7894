package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import tat.example.ildar.seer.groups.Groups_List_Activity

/**
 * Click listener shared by several screens: [action] selects the handler, [owner] is the object it acts on.
 */
class PurchaseCreationClickListener(
    @JvmField val action: Int,
    @JvmField val owner: Any?,
): View.OnClickListener {

    override fun onClick(
        v: View?,
    ) {
        // Every action takes this branch (action 0, the coupon click, is CouponClickListener), so
        // the owner must be a Groups_List_Activity or the cast throws ClassCastException.
        when (action) {
            else -> {
                val activity = owner as Groups_List_Activity
                // The click sound plays before finish(), as on the back button.
                activity.playClickSound()
                activity.finish()
            }
        }
    }
}
