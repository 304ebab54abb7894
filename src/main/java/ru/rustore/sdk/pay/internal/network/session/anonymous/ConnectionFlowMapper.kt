/*
 * Turns a host-and-request pair into a deferred connection Single for the anonymous session. The
 * connection call is wrapped in SingleFromCallable, so it runs only when subscribed.
 * ConnectionResultMapper and then SessionComponentsMapper are attached around it, and the chain is
 * moved to the IO dispatcher.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import androidx.collection.internal.b
import ru.rustore.sdk.pay.internal.network.connection.ConnectionRequest
import ru.rustore.sdk.pay.internal.network.connection.ConnectionCallLambda
import ru.rustore.sdk.pay.internal.network.connection.ConnectionResultMapper
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.SingleFromCallable
import ru.rustore.sdk.reactive.single.subscribeOn

internal class ConnectionFlowMapper(
    private val sessionComponents: AnonymousSessionComponents,
) : (Pair<String, ConnectionRequest.Request>) -> Any {

    override fun invoke(pair: Pair<String, ConnectionRequest.Request>): Any {
        val host = pair.first
        val request = pair.second
        val connectionFactory = sessionComponents.requestFactory
        val connection = b.a(
            SingleFromCallable(ConnectionCallLambda(connectionFactory, host, request)),
            ConnectionResultMapper(connectionFactory),
        )
        // subscribeOn is applied before SessionComponentsMapper is attached, so the callable built
        // above runs on the IO dispatcher, not on the subscriber's thread.
        return b.a(connection.subscribeOn(Dispatchers.io), SessionComponentsMapper(sessionComponents))
    }
}
