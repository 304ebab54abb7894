/*
 * Saves each session that passes through into the owner's anonymous store, then returns that same
 * session unchanged.
 */
package ru.rustore.sdk.pay.internal.network.session

internal class SessionCacheWriter(private val owner: SessionManager) : (SessionState.Session) -> SessionState.Session {
    override fun invoke(session: SessionState.Session): SessionState.Session {
        owner.anonymousStore.sessionRef.set(session)
        return session
    }
}
