/*
 * Creates receipt and public key objects, or completes a CompletionCallback, depending on which
 * constructor was used. The locator constructor keeps the caller's steps: 0 gives a
 * ReceiptRemoteDataSource and 1 gives a PublicKeyInteractor. The callback constructor fixes steps
 * to 2, so invoke notifies the callback and returns Unit.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.core.tasks.CompletionCallback
import ru.rustore.sdk.pay.internal.network.publickey.domain.PublicKeyInteractor
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptRemoteDataSource

internal class TaskCompletionFactory : () -> Any {

    private val steps: Int
    private val serviceLocator: Any

    constructor(serviceLocator: PayServiceLocator, steps: Int) {
        this.steps = steps
        this.serviceLocator = serviceLocator
    }

    // The error is not used; the callback is only notified.
    constructor(callback: CompletionCallback, error: Throwable) {
        steps = 2
        serviceLocator = callback
    }

    override fun invoke(): Any {
        return when (steps) {
            0 -> with(serviceLocator as PayServiceLocator) {
                // The same locator is also cast to PaySdkComponent for scoringExtensions, so step
                // 0 needs an object that implements both types.
                ReceiptRemoteDataSource(connection, (this as PaySdkComponent).scoringExtensions)
            }
            1 -> PublicKeyInteractor((serviceLocator as PayServiceLocator).publicKeyRepository)
            else -> {
                (serviceLocator as CompletionCallback).onComplete()
                Unit
            }
        }
    }
}
