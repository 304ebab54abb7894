// Stand-in for the payment SDK's purchase result view model and its states (part of the billing
// stand-in; the SDK is not served): screenState.content is what the screen shows, dependencies
// the parts it takes.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result

import ru.rustore.sdk.pay.internal.presentation.analytics.PurchaseAnalytics
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter
import ru.rustore.sdk.pay.internal.purchase.product.domain.Purchase

sealed class PurchaseResultState {
    class Content(val details: Purchase) : PurchaseResultState()
}

class PurchaseResultScreenState(var content: PurchaseResultState?)

class PurchaseResultDependencies(val analytics: Lazy<Any>, val router: Lazy<Any>)

class PurchaseResultViewModel(val screenState: PurchaseResultScreenState) {
    val dependencies = PurchaseResultDependencies(lazy { PurchaseAnalytics() }, lazy { NavigationRouter() })
}
