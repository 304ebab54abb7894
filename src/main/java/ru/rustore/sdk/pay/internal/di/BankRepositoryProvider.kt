/*
 * Chooses by variant among a BankRepository, a NavigationRouterFactory and a
 * CouponMapperRepository. Each is wired from container values and created anew on every invoke()
 * call.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankRepository
import ru.rustore.sdk.pay.internal.bank.data.NoOpCallback
import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapperRepository
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouterFactory

class BankRepositoryProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            // The saved-bank callback is always a new NoOpCallback rather than one taken from the
            // container.
            0 -> BankRepository(
                bankRemoteSource = container.bankRemoteSource.value,
                getSavedBankCallback = NoOpCallback(),
            )
            1 -> NavigationRouterFactory(container.navigationController.value)
            else -> CouponMapperRepository(container.couponMapper.value)
        }
    }
}
