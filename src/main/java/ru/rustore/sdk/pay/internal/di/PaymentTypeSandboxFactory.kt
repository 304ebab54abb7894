/*
 * Creates payment type or sandbox objects, or notifies a completion listener, depending on which
 * constructor was used. The locator constructor keeps the caller's steps: 0 gives a
 * PaymentTypeInteractor and 1 gives a SandboxDataSource. The listener constructor fixes steps to
 * 2, so invoke reaches the notification branch.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.core.tasks.CompletionListener
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeInteractor
import ru.rustore.sdk.pay.internal.sandbox.data.SandboxDataSource

internal class PaymentTypeSandboxFactory : () -> Any {

    private val steps: Int
    private val serviceLocator: Any

    constructor(serviceLocator: PayServiceLocator, steps: Int) {
        this.steps = steps
        this.serviceLocator = serviceLocator
    }

    // The error is not used; the listener's callback is only notified.
    constructor(listener: CompletionListener, error: Throwable) {
        steps = 2
        serviceLocator = listener
    }

    override fun invoke(): Any {
        return when (steps) {
            0 -> PaymentTypeInteractor((serviceLocator as PayServiceLocator).paymentTypeDataSource)
            1 -> {
                // Step 1 needs the stored locator to also be a PaySdkComponent, otherwise the cast
                // throws ClassCastException.
                val sessionInteractor = (serviceLocator as PaySdkComponent).sessionInteractor
                SandboxDataSource(sessionInteractor)
            }
            else -> {
                (serviceLocator as CompletionListener).callback.onComplete()
                // Unit is returned because invoke must produce Any and the notification has no
                // result.
                Unit
            }
        }
    }
}
