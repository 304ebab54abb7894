/*
 * Creates card payment and product objects, or a log message, picked by stepCount. The component
 * argument is cast to whatever type the chosen branch needs. Step 0 builds a CardPaymentInteractor
 * from six locator dependencies, step 1 builds an ExistingPaymentMethodDataSource, and any other
 * step turns a list of stored metrics events into text.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsEventUuid
import ru.rustore.sdk.metrics.internal.PersistentMetricsEventDto
import ru.rustore.sdk.pay.internal.payment.method.card.domain.CardPaymentInteractor
import ru.rustore.sdk.pay.internal.product.data.ExistingPaymentMethodDataSource

internal class CardDomainFactory(
    private val stepCount: Int,
    private val component: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (stepCount) {
            0 -> {
                val serviceLocator = component as PayServiceLocator
                // Dependencies are resolved in this order before being passed on.
                val networkClient = serviceLocator.paymentNetworkClient
                val cardRepository = serviceLocator.cardPaymentRepository
                val cardDataSource = serviceLocator.cardPaymentDataSource
                val activePurchases = serviceLocator.activePurchaseStore
                val theme = serviceLocator.sdkThemeRepository
                val logger = serviceLocator.crashReportHolder
                // The argument order differs from the resolution order above: the crash report
                // holder goes first, and the card data source comes before the card repository.
                CardPaymentInteractor(
                    logger,
                    networkClient,
                    cardDataSource,
                    cardRepository,
                    activePurchases,
                    theme
                )
            }
            1 -> {
                with(component as PayServiceLocator) {
                    ExistingPaymentMethodDataSource(
                        productDataSource,
                        productInfoDataSource,
                    )
                }
            }
            else -> {
                // The cast to a generic List only checks that the object is a List, so an element
                // that is not a PersistentMetricsEventDto fails when map reads its uuid. An empty
                // list gives the message ending in [].
                with(component as List<PersistentMetricsEventDto>) {
                    "Getting first 10 from storage: ${map { MetricsEventUuid(it.uuid) }}"
                }
            }
        }
    }
}
