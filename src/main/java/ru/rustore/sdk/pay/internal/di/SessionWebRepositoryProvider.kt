/*
 * Interprets its argument by variant: a PaySdkComponent yields a WebSessionRepository, and
 * anything else is handled as a Ref.ObjectRef.
 */
package ru.rustore.sdk.pay.internal.di

import kotlin.jvm.internal.Ref
import ru.rustore.sdk.pay.internal.network.session.web.WebSessionRepository

class SessionWebRepositoryProvider(
    private val variant: Int,
    private val argument: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> WebSessionRepository(
                (argument as PaySdkComponent).webSessionDataSource.value,
                argument.interactor.value,
            )
            else -> {
                // The element may be null, in which case c() is skipped; Unit is returned either
                // way.
                val disposable = (argument as Ref.ObjectRef<*>).element as ru.rustore.sdk.reactive.core.g?
                disposable?.c()
                Unit
            }
        }
    }
}
