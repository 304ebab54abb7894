/*
 * Selects by variant among an SdkThemeRepository over the container's theme implementation, a
 * PublicKeyProvider combining the public key repository and local source, and an
 * SdkInfoDataSource.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyProvider
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoDataSource
import ru.rustore.sdk.pay.internal.theme.SdkThemeRepository

class ThemeProvider(
    private val container: PayServiceLocator,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Anything other than 0 or 1 builds SdkInfoDataSource from three values produced at call
        // time; container.tracerConfig is passed directly, without .value.
        return when (variant) {
            0 -> SdkThemeRepository(sdkThemeImpl = container.sdkThemeImpl.value)
            1 -> PublicKeyProvider(
                publicKeyRepository = container.publicKeyRepository.value,
                publicKeyLocalSource = container.publicKeyLocalSource.value
            )
            else -> SdkInfoDataSource(
                ru.ok.tracer.base.stacktrace.a(),
                ru.ok.tracer.lite.a(container.tracerConfig),
                kotlin.time.c(),
            )
        }
    }
}
