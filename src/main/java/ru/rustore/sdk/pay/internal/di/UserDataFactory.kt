/*
 * Singleton factory creating a new UserSessionDataSourceImpl each time invoke is called.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.user.data.UserSessionDataSourceImpl

internal object UserDataFactory : () -> Any {

    override fun invoke(): Any {
        return UserSessionDataSourceImpl()
    }
}
