/*
 * Builds, by index, either an application info repository from its network data source and mapper
 * or a network Connection put together from nine locator dependencies. The session, SSL
 * configuration and network config are read only through PayServiceLocatorImpl, so the connection
 * branch throws for any other PayServiceLocator.
 */
package ru.rustore.sdk.pay.internal.di

import javax.net.ssl.SSLSocketFactory
import ru.rustore.sdk.pay.internal.network.connection.Connection
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationInfoRepository

internal class NetworkConnectionProvider(
    val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        val depends = instance
        return when (index) {
            0 -> instance.run {
                ApplicationInfoRepository(
                    applicationInfoNetworkDataSource.value,
                    applicationInfoMapper.value
                )
            }

            else -> {
                val sdkInfo = depends.sdkInfoRepository.value
                val socketFactory: SSLSocketFactory = depends.sslSocketFactory.value
                // The cast comes after sdkInfo and socketFactory are read, so those two are
                // resolved even when it throws.
                val locator = depends as PayServiceLocatorImpl
                val sslConfig = locator.sslConfiguration.value
                val session = locator.sessionRepository.value
                val deviceId = depends.deviceIdProvider.value
                val appVersion = depends.appVersionProvider.value
                val signature = depends.requestSignatureProvider.value
                val config = locator.networkConfig.value
                val environment = depends.networkEnvironment.value
                // The argument order differs from the reads above, with the session second and the
                // socket factory third, so any edit must follow the Connection parameter order,
                // not the read order.
                Connection(
                    sdkInfo,
                    session,
                    socketFactory,
                    sslConfig,
                    deviceId,
                    appVersion,
                    signature,
                    config,
                    environment
                )
            }
        }
    }
}
