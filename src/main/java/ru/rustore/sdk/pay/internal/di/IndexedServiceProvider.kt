/*
 * Builds the active-purchase repository, the card payment view model or the bank remote source
 * from PayServiceLocator by index. Any other index casts the container to androidx.activity.B and
 * runs c(). Each call creates new objects, and a container of the wrong type for the index throws
 * ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankRemoteSource
import ru.rustore.sdk.pay.internal.presentation.viewmodel.card.CardPaymentViewModel
import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseRepository

/** 0 - ActivePurchaseRepository; 1 - CardPaymentViewModel; 2 - BankRemoteSource; otherwise calls androidx.activity.B.c() */
internal class IndexedServiceProvider(val index: Int, val container: Any) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ActivePurchaseRepository((container as PayServiceLocator).activePurchaseLocalSource.value)
        1 -> CardPaymentViewModel(
            (container as PayServiceLocator).cardPaymentRepository.value,
            container.cardPaymentDataSource.value,
            container.activePurchaseDomain.value,
            container.purchaseApplicationGateway.value,
            container.productDomainRepository.value,
            container.purchaseStatusUseCase.value,
            container.payRouter.value,
            container.paymentAnalytics.value,
            container.analyticsReporter.value,
            container.crashReportHolder.value
        )
        // Each call pairs the locator's bankRemoteSource2 with a new androidx.lifecycle.X
        // instance.
        2 -> BankRemoteSource((container as PayServiceLocator).bankRemoteSource2.value, androidx.lifecycle.X())
        else -> {
            (container as androidx.activity.B).c()
            // c() runs for its effect only, and the result is Unit.
            Unit
        }
    }
}
