/*
 * Bundles the network, storage, scoring, signature and context dependencies of the anonymous
 * session path into one immutable holder, which ConnectionFlowMapper passes on to
 * SessionComponentsMapper.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import android.content.Context
import ru.rustore.sdk.pay.internal.network.NetworkClient
import ru.rustore.sdk.pay.internal.network.connection.ConnectionFactory
import ru.rustore.sdk.scoring.ScoringManager

internal class AnonymousSessionComponents(
    val requestFactory: ConnectionFactory,
    val storage: com.coremedia.iso.c,
    val scoringManager: ScoringManager,
    val appSignatureFactory: AppSignatureFactory,
    val exceptionMapper: NetworkClient,
    val context: Context,
)
