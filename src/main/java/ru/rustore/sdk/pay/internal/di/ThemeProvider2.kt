/*
 * Supplies a new SdkThemeImpl on every invoke, keeping no state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.theme.SdkThemeImpl

internal object ThemeProvider2 : () -> Any {
    override fun invoke(): Any = SdkThemeImpl()
}
