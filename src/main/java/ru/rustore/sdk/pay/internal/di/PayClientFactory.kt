/*
 * Creates, by index, either the PayInteractorImpl from fourteen locator dependencies or a product
 * purchase remote data source. For the interactor, each dependency is first read into a local in a
 * fixed order and then passed in constructor order. The remote data source needs the locator to be
 * PayServiceLocatorImpl so it can get the scoring provider.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.PayInteractorImpl
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRemoteDataSource

internal class PayClientFactory(
    private val dependencies: PayServiceLocator,
    private val index: Int,
) : () -> Any {

    /**
     * Index 0 builds the interactor; every other value, negative ones included, builds the remote
     * data source.
     */
    override fun invoke(): Any = when (index) {
        0 -> dependencies.run {
            val getPurchases = getPurchasesUseCase.value
            val getPurchaseInfo = getPurchaseInfoUseCase.value
            val cancelPurchase = cancelPurchaseUseCase.value
            val purchaseProduct = purchaseProductUseCase.value
            val getProductPurchaseStatus = getProductPurchaseStatusUseCase.value
            val activePurchase = activePurchaseUseCase.value
            val purchaseResult = purchaseResultUseCase.value
            val getOperationId = getOperationIdUseCase.value
            val storage = userStorage.value
            val deviceScoring = deviceScoringRepository.value
            val navigation = navigatorImpl.value
            val analytics = analyticsStub.value
            val theme = themeRepository.value
            val log = logger.value
            // Dependencies are resolved in this order, but the theme is passed ahead of the navigator.
            PayInteractorImpl(
                getPurchases,
                getPurchaseInfo,
                cancelPurchase,
                purchaseProduct,
                getProductPurchaseStatus,
                activePurchase,
                purchaseResult,
                getOperationId,
                storage,
                deviceScoring,
                theme,
                navigation,
                analytics,
                log
            )
        }

        else -> dependencies.run {
            // The cast of this to PayServiceLocatorImpl runs after connection and the request
            // factory are read, so those two resolve even when the cast throws.
            ProductPurchaseRemoteDataSource(
                connection.value,
                productPurchaseRequestFactory.value,
                (this as PayServiceLocatorImpl).scoringProvider.value
            )
        }
    }
}
