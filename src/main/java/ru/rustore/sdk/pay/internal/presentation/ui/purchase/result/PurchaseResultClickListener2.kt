/*
 * Routes a view click by an integer type code to one of two actions on the object held in target.
 * Type 0 expects a PurchaseResultFragment. When its view model's screen state is Content, it sends
 * a receipt-click analytics event built from the purchase's source, invoice id and purchase id,
 * then opens ReceiptSendingFragment for that purchase. Any other type expects a
 * Group_Messages_List_Activity.GroupHeaderAdapter and starts Open_Image_Activity with the URL of
 * the group's large avatar.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.A4
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsParams
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsUtils
import ru.rustore.sdk.pay.internal.presentation.analytics.PurchaseAnalytics
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationCallback
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationController
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptSendingFragment
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultViewModel
import ru.rustore.sdk.pay.internal.purchase.product.domain.Purchase
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import tat.example.ildar.seer.Open_Image_Activity
import tat.example.ildar.seer.groups.Group_Messages_List_Activity

/**
 * target is cast without a check in onClick to the type picked by type, so a mismatched pair
 * throws ClassCastException at click time, not at construction.
 */
public class PurchaseResultClickListener2(public val type : Int, public val target : Any) :
  View.OnClickListener {
  public override fun onClick(view: View?) {
    when (type) {
      0 -> {
        val viewModel : PurchaseResultViewModel = (target as PurchaseResultFragment).viewModel
        // This is a safe cast: with any state other than Content, nothing is tracked and nothing
        // is opened.
        val content = viewModel.screenState.content as? PurchaseResultState.Content
        if (content != null) {
          val purchase : Purchase = content.details
          val purchaseAnalytics : PurchaseAnalytics = viewModel.dependencies.analytics.value as PurchaseAnalytics
          val analyticsParams : AnalyticsParams = AnalyticsUtils.paramsFor(purchase.source)
          val invoiceId : InvoiceId = purchase.invoiceId
          val purchaseId : PurchaseId = purchase.purchaseId
          // The map fills in order: base params first, then the A4.a call with the source params
          // and invoice id, then purchaseId last. A key put later overwrites the same key put
          // earlier.
          val eventParams = buildMap<String, Any?> {
            putAll(purchaseAnalytics.baseParams())
            A4.a(this, analyticsParams.params, invoiceId)
            put("purchaseId", purchaseId.value)
          }
          purchaseAnalytics.eventSender.track("PaySheetGetReceipt.clicked", eventParams)
          val navigationRouter : NavigationRouter = viewModel.dependencies.router.value as NavigationRouter
          val receipt : PurchaseId = purchase.purchaseId
          val navigationController : NavigationController = navigationRouter.navigationController
          val receiptSendingFragment : ReceiptSendingFragment = ReceiptSendingFragment()
          // ReceiptSendingFragment reads this same key back in its viewModels factory as a
          // PurchaseId, so the key and value type must match on both sides.
          receiptSendingFragment.arguments = bundleOf("purchaseId" to receipt)
          navigationController.open(receiptSendingFragment, NavigationCallback(navigationController, receiptSendingFragment))
        }
      }
      else -> {
        // Every type other than 0 lands here, negatives included.
        val handler : Group_Messages_List_Activity.GroupHeaderAdapter = target as Group_Messages_List_Activity.GroupHeaderAdapter
        val activity : Group_Messages_List_Activity = handler.activity
        activity.playClickSound()
        val intent = Intent(activity, Open_Image_Activity::class.java)
        intent.putExtra(
          "image_url",
          activity.serverBaseUrl + "images/groups/avatars/large/" + activity.groupId + ".jpg"
        )
        activity.startActivity(intent)
      }
    }
  }
}
