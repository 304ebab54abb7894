/*
 * Builds the payment back URL by taking the "scheme" entry from the data source's schemeParams and
 * formatting it as "<scheme>://rustore/sdkPay/back".
 */
package ru.rustore.sdk.pay.internal.url.data

import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url

internal class SchemeUrlProvider(
    private val dataSource: UrlDataSource
) {
    fun createBackUrl(): Url {
        return dataSource.schemeParams
            ?.get("scheme")
            ?.let {
                Url("${it}://rustore/sdkPay/back")
            } ?: throw RuStorePaymentException.ApplicationSchemeWasNotProvided()
    }
}
