/*
 * This view model does all its work once, in its constructor. It gets the SDK component and seeds
 * a BehaviorSubject with the email state. It then tracks a "PaySheetGetReceiptSended" event from
 * the current product details. Finally, it subscribes to a single built from NoOpAction with
 * 3000L, passing DismissBottomSheetAction(this) as the callback. The router and the subscription
 * are the state that outlives init, and onCleared releases the subscription.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.A4
import ru.rustore.sdk.pay.internal.di.PaySdkComponentHolder
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsUtils
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.reactive.core.SchedulerHolder
import ru.rustore.sdk.reactive.core.SchedulerProvider
import ru.rustore.sdk.reactive.single.SingleFromFunction
import ru.rustore.sdk.reactive.single.SingleOperators
import ru.rustore.sdk.reactive.single.Subscription
import ru.rustore.sdk.reactive.subject.BehaviorSubject

internal class SuccessReceiptViewModel(emailValue: String): ViewModel() {
    /**
     * This is the navigation router from the SDK component. DismissBottomSheetAction reaches the
     * bottom sheet through it.
     */
    val router: NavigationRouter
    /**
     * Wraps the BehaviorSubject whose first value holds the email passed to the constructor.
     */
    val sendingSubject: com.google.android.gms.dynamic.e
    /**
     * This is the handle for the work started in init. It may be null, and then onCleared does
     * nothing.
     */
    val subscription: Subscription?

    override fun onCleared() {
        // Releases the subscription when the view model is cleared, so the pending callback is not
        // kept past the view model's life.
        subscription?.dispose()
    }

    init {
        // Throws RuStorePayClientNotCreated when the component holder has not been set, because
        // every step below depends on it.
        val component = PaySdkComponentHolder.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it"
        )
        val productDomainRepository = component.productDomainRepository
        val router = component.navigationRouter
        val payScreenAnalytics = component.payScreenAnalytics
        val behaviorSubject = BehaviorSubject(
            initialValue = SuccessReceiptSendingState(
                emailValue = emailValue
            )
        )
        val stateHolder = com.google.android.gms.dynamic.e(behaviorSubject)
        // The fields are assigned before the subscription is built, because
        // DismissBottomSheetAction(this) reads router.
        this.router = router
        this.sendingSubject = stateHolder
        // When details are null, the rustore_payment, invoiceId and purchaseId keys are left out
        // of the event.
        val details = productDomainRepository.holder.data.details
        val paramsFor = details?.productType?.let { productType ->
            AnalyticsUtils.paramsFor(productType)
        }
        val invoiceId = details?.invoiceId
        val purchaseId = details?.purchaseId
        payScreenAnalytics.tracker.track(
            event = "PaySheetGetReceiptSended",
            params = buildMap<String, String> {
                // The inner map holds the shared params: SDK info, operation id, sheet type,
                // sandbox, availability, package and app version. Event keys put after it replace
                // any that share a name.
                putAll(
                    buildMap<String, String> {
                        val sdkInfo = payScreenAnalytics.sdkInfoProvider.get()
                        putAll(
                            mapOf(
                                "sdkName" to "ru.rustore.sdk:pay",
                                "sdkType" to sdkInfo.type,
                                "sdkVersion" to "10.1.0",
                            )
                        )
                        put("payment_operation_id", payScreenAnalytics.operationIdProvider.get())
                        put("payment_sheet_type", "1")
                        put(
                            "sandbox",
                            AnalyticsUtils.sandboxValue(payScreenAnalytics.sandboxProvider.get())
                        )
                        // Stores the negated availability as "true" or "false".
                        put(
                            "without_rustore",
                            (!payScreenAnalytics.rustoreAvailability.isAvailable())
                                .toString(),
                        )
                        put("package_name", payScreenAnalytics.context.packageName)
                        // The appVersion key is added only when a version is returned.
                        payScreenAnalytics.appVersionProvider.version()
                            ?.let { value ->
                                put("appVersion", value)
                            }
                    }
                )
                paramsFor?.let { paramsFor ->
                    put(
                        key = "rustore_payment",
                        value = paramsFor.paymentValue,
                    )
                }
                invoiceId?.value?.let { value ->
                    put("invoiceId", value)
                }
                purchaseId?.value?.let { value -> put("purchaseId", value) }
            },
        )
        // The single wraps NoOpAction, so it yields no data of its own. The value 3000L is passed
        // along with it.
        val single = com.google.android.gms.common.wrappers.b.a(SingleFromFunction(NoOpAction), 3000L)
        // The chain is subscribed on the io scheduler. SchedulerProvider.main() and
        // SchedulerHolder.mainThread go to the wrapping calls, with DismissBottomSheetAction as
        // the callback.
        this.subscription = A4.e(
            androidx.core.view.t.e(
                SingleOperators.subscribeOn(single, SchedulerProvider.io()),
                SchedulerProvider.main(),
            ),
            SchedulerHolder.mainThread,
            DismissBottomSheetAction(this),
        )
    }
}
