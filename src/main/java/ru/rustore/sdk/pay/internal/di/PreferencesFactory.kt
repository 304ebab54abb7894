/*
 * Reads from a PayServiceLocator either the private SharedPreferences file named
 * PublicCertificatePrefs (steps 0) or a PayConfig wrapping the locator's sdkSettings (any other
 * value).
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import ru.rustore.sdk.pay.PayConfig

internal class PreferencesFactory(
    private val serviceLocator: PayServiceLocator,
    private val steps: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (steps) {
            0 -> serviceLocator.context.getSharedPreferences("PublicCertificatePrefs", Context.MODE_PRIVATE)
            else -> PayConfig(serviceLocator.sdkSettings)
        }
    }
}
