/*
 * Builds a payment data source from the purchase type source and logger for index 0, or a bank
 * info use case over the banks repository for any other index.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.domain.GetBankInfoUseCase
import ru.rustore.sdk.pay.internal.payment.data.PaymentDataSource

internal class PaymentProvider(
    private val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> instance.run {
            PaymentDataSource(purchaseTypeDataSource.value, logger.value)
        }
        else -> instance.run { GetBankInfoUseCase(banksRepository.value) }
    }
}
