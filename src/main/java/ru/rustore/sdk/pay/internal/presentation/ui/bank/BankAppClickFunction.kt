/*
 * Starts an SBP payment for the view model's purchase when a bank app is tapped. It posts a
 * loading state and marks the cached active purchase method as SBP. It then builds a payment
 * request for the provider's URL and chains sending it, reading the DTO and two mappers into one
 * pending result. That result is subscribed with the view model's success handler and an error
 * handler that also receives the tapped app. The subscription is stored in the view model.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank

import ru.rustore.sdk.pay.internal.bank.domain.BankApp
import ru.rustore.sdk.pay.internal.payment.data.PaymentMapper
import ru.rustore.sdk.pay.internal.payment.method.sbp.domain.SbpPaymentMapper
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModel
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModelAction
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModelErrorHandler
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModelSuccessHandler
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseMethod
import ru.rustore.sdk.reactive.core.SchedulerProvider
import ru.rustore.sdk.reactive.single.SingleFlatMap

internal class BankAppClickFunction(
    private val viewModel: BankViewModel,
) : (BankApp) -> Unit {
    override fun invoke(bankApp: BankApp) {
        // Loading is posted before any request work, so the screen shows progress for the whole
        // call.
        viewModel.stateEvents.accept(BankViewModelAction.Loading)
        val sbpPaymentUseCase = viewModel.sbpPaymentUseCase
        val purchaseId = viewModel.purchaseId
        // The method is written to the shared cache before the request is built or sent.
        sbpPaymentUseCase.activePurchaseCache.method = ActivePurchaseMethod.Sbp
        val url = sbpPaymentUseCase.urlProvider.getUrl()
        val paymentRepository = sbpPaymentUseCase.paymentRepository
        val paymentDataSource = paymentRepository.dataSource
        val requestFactory = paymentDataSource.requestFactory
        val request = requestFactory.createPaymentRequest(url, paymentMethod = "SBP", purchaseId = purchaseId)
        // Sends the request, reads the payment DTO and maps it to the SBP payment result
        val payment = androidx.collection.internal.b.a(
            androidx.collection.internal.b.a(
                androidx.collection.internal.b.a(
                    SingleFlatMap(request, requestFactory.connection::createRequest),
                    paymentDataSource::getPaymentDto
                ),
                PaymentMapper(paymentRepository.converter)
            ),
            SbpPaymentMapper(purchaseId, sbpPaymentUseCase)
        )
        val subscription = com.google.android.gms.internal.measurement.A4.e(
            androidx.core.view.t.e(payment, SchedulerProvider.defaultScheduler()),
            BankViewModelSuccessHandler(viewModel),
            BankViewModelErrorHandler(viewModel, bankApp)
        )
        // The subscription is added to the view model's list. Nothing here cancels an earlier
        // tap's subscription, so each tap starts its own request.
        viewModel.subscriptions.add(subscription)
    }
}
