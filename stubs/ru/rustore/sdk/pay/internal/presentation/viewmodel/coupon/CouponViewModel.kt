// Stand-in for the payment SDK's coupon list view model, its states and events (part of the billing
// stand-in; the SDK is not served). The billing stand-in never opens the payment sheet, and no
// service answers here: a load of the coupons ends in the error state, a selection in an error
// event.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon

import androidx.lifecycle.ViewModel
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponId
import ru.rustore.sdk.pay.internal.presentation.model.CouponItem
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.reactive.subject.a

sealed class CouponState {
    object IdleState : CouponState()
    class ContentState(val coupons: List<CouponItem>) : CouponState()
    object LoadingState : CouponState()
    class ErrorState(
        @JvmField val purchaseId: PurchaseId?,
        @JvmField val invoiceId: InvoiceId?,
        @JvmField val coupons: List<CouponItem>,
    ) : CouponState()
}

sealed class CouponEvent {
    object SelectionErrorEvent : CouponEvent()
    object ConnectionErrorEvent : CouponEvent()
}

class CouponViewModel : ViewModel() {
    val state = a<CouponState>(CouponState.IdleState)
    val event = a<CouponEvent>(null)
    @JvmField val stateHolder = StateHolder()

    fun loadCoupons() {
        val current = stateHolder.state
        val coupons = if (current is CouponState.ErrorState) current.coupons else emptyList()
        loadCoupons(null, null, ArrayList(coupons))
    }

    fun loadCoupons(purchaseId: PurchaseId?, invoiceId: InvoiceId?, coupons: ArrayList<CouponItem>) {
        stateHolder.setState(CouponState.ErrorState(purchaseId, invoiceId, coupons))
    }

    fun selectCoupon(id: CouponId) {
        event.b(CouponEvent.ConnectionErrorEvent)
    }

    inner class StateHolder {
        @JvmField var state: CouponState = CouponState.IdleState

        fun setState(value: CouponState) {
            state = value
            this@CouponViewModel.state.b(value)
        }
    }
}
