/*
 * Builds, by variant, a card payment data source, a scheme URL provider, or a composite X509 trust
 * manager over the container's signed certificates. The trust-manager path needs the container to
 * be a PaySdkComponent, otherwise the cast throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import android.os.Build
import ru.rustore.sdk.pay.internal.network.ssl.CompositeX509TrustManager
import ru.rustore.sdk.pay.internal.network.ssl.CompositeX509TrustManagerApi24
import ru.rustore.sdk.pay.internal.payment.method.card.data.CardPaymentDataSource
import ru.rustore.sdk.pay.internal.url.data.SchemeUrlProvider

class DataSourceFactory(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> CardPaymentDataSource(container.cardDataSource.value)
            1 -> SchemeUrlProvider(container.urlDataSource.value)
            else -> {
                val signedCertificates = (container as PaySdkComponent).signedCertificates.value
                // API level 24 or above gets CompositeX509TrustManagerApi24; on API 23, for
                // example, the plain CompositeX509TrustManager is built.
                if (Build.VERSION.SDK_INT >= 24) {
                    CompositeX509TrustManagerApi24(signedCertificates)
                } else {
                    CompositeX509TrustManager(signedCertificates)
                }
            }
        }
    }
}
