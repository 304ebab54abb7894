/*
 * Returns an operation ID use case for index 0. For other indexes it builds a TLSv1.2 SSLContext
 * whose only trust manager comes from PayServiceLocatorImpl and returns that context's socket
 * factory.
 */
package ru.rustore.sdk.pay.internal.di

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import ru.rustore.sdk.pay.internal.payment.operationid.domain.GetOperationIdUseCase

internal class SslSocketFactoryProvider(
    private val instance: PayServiceLocator,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        val depends = instance
        return when (index) {
            0 -> GetOperationIdUseCase(
                depends.operationIdService.value,
            )
            else -> {
                val trustManager: X509TrustManager =
                    (depends as PayServiceLocatorImpl).trustManager.value

                SSLContext.getInstance("TLSv1.2").apply {
                    // Null key managers mean no client certificate is offered, and a null
                    // SecureRandom leaves the random source to the platform default.
                    init(null, arrayOf(trustManager), null)
                }.socketFactory
            }
        }
    }
}
