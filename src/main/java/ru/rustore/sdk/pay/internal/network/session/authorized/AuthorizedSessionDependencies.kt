/*
 * Groups the Android context, a dependency store and the logger holder into one immutable bundle.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context

internal class AuthorizedSessionDependencies(
    val context: Context,
    val dependencyStore: androidx.appcompat.content.res.a,
    val loggerHolder: AuthorizedSessionLogger,
)
