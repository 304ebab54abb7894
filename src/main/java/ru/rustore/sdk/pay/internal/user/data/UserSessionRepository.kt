/*
 * Reads the session manager's current state to report the signed-in user and whether the session
 * is anonymous. Each call reads the state afresh, so two calls can disagree if the state changes
 * between them.
 */
package ru.rustore.sdk.pay.internal.user.data

import ru.rustore.sdk.pay.internal.network.session.SessionManager
import ru.rustore.sdk.pay.internal.network.session.SessionState
import ru.rustore.sdk.pay.internal.user.domain.UserInfo

internal class UserSessionRepository(
    private val sessionManager: SessionManager
) {
    /**
     * Any state other than AuthorizedState yields null.
     */
    fun getCurrentUser(): UserInfo? =
        (sessionManager.sessionStore.state.get() as? SessionState.AuthorizedState)?.user

    fun isAnonymous(): Boolean {
        val state = sessionManager.sessionStore.state.get()
        return state is SessionState.AnonymousState
    }
}
