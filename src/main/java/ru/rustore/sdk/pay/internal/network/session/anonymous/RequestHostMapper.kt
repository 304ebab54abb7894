/*
 * Pairs every request with one fixed base host string, whatever the request holds, and so produces
 * the input that ConnectionFlowMapper expects.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import ru.rustore.sdk.pay.internal.network.connection.ConnectionRequest

internal class RequestHostMapper(
    private val sessionComponents: AnonymousSessionComponents,
) : (ConnectionRequest.Request) -> Pair<String, ConnectionRequest.Request> {

    override fun invoke(request: ConnectionRequest.Request): Pair<String, ConnectionRequest.Request> =
        Pair("https://api.rustore.ru/", request)
}
