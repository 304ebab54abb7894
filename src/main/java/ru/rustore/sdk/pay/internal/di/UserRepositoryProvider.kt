/*
 * Interprets its argument per variant: a PaySdkComponent yields a UserSessionRepository over its
 * interactor, a PayServiceLocator yields AuthorizedSessionDependencies, and a
 * ru.rustore.sdk.metrics.b yields a message string.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionDependencies
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionLogger
import ru.rustore.sdk.pay.internal.user.data.UserSessionRepository

class UserRepositoryProvider(
    private val variant: Int,
    private val argument: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> UserSessionRepository(interactor = (argument as PaySdkComponent).interactor.value)
            // The context, the result of androidx.appcompat.content.res.a(), and a new
            // AuthorizedSessionLogger over the crash report holder are passed by position.
            1 -> AuthorizedSessionDependencies(
                (argument as PayServiceLocator).context,
                androidx.appcompat.content.res.a(),
                AuthorizedSessionLogger(argument.crashReportHolder.value),
            )
            else -> "Insert new event with name: ${(argument as ru.rustore.sdk.metrics.b).a}"
        }
    }
}
