/*
 * Handles the coupon row click on the purchase sheet in two steps. First it tracks a
 * paySheet.coupon.click event when the payment account is an AccountState or a SberPayState. Then
 * it chooses navigation from that same account state. With no default coupon and a purchase or
 * coupon selected, it opens a new CouponListFragment. With a default coupon and a coupon selected,
 * it pushes CouponClickEvent instead. Other cases do nothing further.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import com.google.android.gms.internal.measurement.A4
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsParams
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsUtils
import ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponListFragment
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.CreationEvent
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.CreationState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState

/**
 * The purchase sheet's coupon click. The build had merged it into PurchaseCreationClickListener
 * (action 0) with an app listener; it stands here on its own and waits for the payment SDK.
 */
class CouponClickListener(
    @JvmField val owner: Any?,
): View.OnClickListener {

    override fun onClick(
        v: View?,
    ) {
                // owner must be a non-null PurchaseCreationFragment; a null or other owner makes
                // this cast throw.
                val viewState = (owner as PurchaseCreationFragment).viewModel.value

                // Coupon click analytics is only sent for states that carry an invoice
                val couponClickParams = when (val state = viewState.state.paymentAccount) {
                    is CreationState.AccountState ->
                        AnalyticsParams.APPLICATION to state.card.id
                    is CreationState.SberPayState ->
                        AnalyticsUtils.getBy(state.card.params) to state.card.invoiceId
                    else -> null
                }
                if (couponClickParams != null) {
                    // For an AccountState, the pair is AnalyticsParams.APPLICATION and the card
                    // id. The event therefore carries APPLICATION's key, with the card id passed
                    // where the invoice id goes.
                    val (accountId, invoiceId) = couponClickParams
                    val purchaseAnalytics = viewState.dependencies.purchaseAnalytics.value
                    val params = buildMap {
                        putAll(purchaseAnalytics.paramsProvider.getParams())
                        A4.a(this, accountId.key, invoiceId)
                    }
                    purchaseAnalytics.tracker.track("paySheet.coupon.click", params)
                }

                // Any payment account other than AccountState or SberPayState returns here, having
                // neither tracked nor navigated.
                val (hasDefaultCoupon, purchaseState) = when (val state = viewState.state.paymentAccount) {
                    is CreationState.AccountState ->
                        state.hasDefaultCoupon to state.purchaseState
                    is CreationState.SberPayState ->
                        state.hasDefaultCoupon to state.purchaseState
                    else -> return
                }
                // For example, no default coupon with a PurchaseSelectedState opens the list. A
                // default coupon with a PurchaseSelectedState matches neither branch, so the click
                // does nothing more.
                if (
                    !hasDefaultCoupon &&
                    (purchaseState is PurchaseCreationState.PurchaseSelectedState || purchaseState is PurchaseCreationState.CouponSelectedState)
                ) {
                    val navigationController = viewState.dependencies.router.value.navigationController
                    val couponFragment = CouponListFragment()
                    // show is called inside the block given to open, with the same new fragment
                    // instance.
                    navigationController.open(couponFragment) {
                        navigationController.show(couponFragment)
                    }
                } else if (hasDefaultCoupon && purchaseState is PurchaseCreationState.CouponSelectedState) {
                    // Here the list is not opened; the click is passed on through the view state's
                    // events.
                    viewState.events.push(CreationEvent.CouponClickEvent)
                }
    }
}
