/*
 * Handles the account row click on the purchase sheet by reading the state flow of the
 * PurchaseCreationFragment and acting on its creation state. EmptyState and AccountState do
 * nothing. SberPayState and ProductState both track a paySheetAccount.click event and then call
 * onAccountClick. That event holds the common analytics parameters, the source's base parameters
 * with the invoice id, and the purchase id.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import com.google.android.gms.internal.measurement.A4
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsUtils
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.CreationState

// The purchase sheet's account click. The build had merged it into CreationClickListener (action 0)
// with the app's listeners; it stands here on its own and waits for the payment SDK.
internal class AccountClickListener(val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
                // target must be a PurchaseCreationFragment; any other object makes this cast
                // throw.
                val fragment = target as PurchaseCreationFragment

                // The state is read once, when the click happens, so later emissions of the flow
                // do not change what this click does.
                val state = fragment.stateFlow.value
                when (val creation = state.creation.state) {
                    CreationState.EmptyState -> {}

                    is CreationState.AccountState -> {}

                    is CreationState.SberPayState -> {
                        val analytics = state.dependencies.analytics.value
                        // The source parameters are built on each click from the analytics source
                        // of the purchase.
                        val source = AnalyticsUtils.paramsOf(creation.purchase.analyticsSource)
                        val invoiceId = creation.purchase.invoiceId
                        val purchaseId = creation.purchase.purchaseId
                        analytics.tracker.track(
                            eventName = "paySheetAccount.click",
                            properties = buildMap<String, Any?> {
                                putAll(analytics.commonParams.asMap())
                                A4.a(this, source.baseParams, invoiceId)
                                // purchaseId is put last, so it replaces any purchaseId key that
                                // the earlier entries added.
                                put("purchaseId", purchaseId.value)
                            }
                        )
                        // The account handler runs only after the click has been tracked.
                        state.onAccountClick()
                    }

                    is CreationState.ProductState -> {
                        // The steps are the same as in the SberPayState branch, read from this
                        // state's purchase.
                        val analytics = state.dependencies.analytics.value
                        val source = AnalyticsUtils.paramsOf(creation.purchase.analyticsSource)
                        val invoiceId = creation.purchase.invoiceId
                        val purchaseId = creation.purchase.purchaseId
                        analytics.tracker.track(
                            eventName = "paySheetAccount.click",
                            properties = buildMap<String, Any?> {
                                putAll(analytics.commonParams.asMap())
                                A4.a(this, source.baseParams, invoiceId)
                                put("purchaseId", purchaseId.value)
                            }
                        )
                        state.onAccountClick()
                    }
                }
    }
}
