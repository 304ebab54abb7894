/*
 * Receives the result of a user-profile request over Binder and forwards it to onSuccess or
 * onError in a subclass. onTransact checks the interface token and answers the interface query,
 * then reads either a presence flag followed by a Bundle, or an error code and an optional
 * message. Only code 1001 gets a dedicated exception.
 */
package ru.vk.store.provider.user

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.user.profile.model.a

abstract class UserProfileProviderCallbackStub : Binder(), IInterface {

    final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code in 1..0xFFFFFF) {
            data.enforceInterface(DESCRIPTOR)
        }

        if (code == INTERFACE_TRANSACTION) {
            reply!!.writeString(DESCRIPTOR)
            return true
        }

        return when (code) {
            TRANSACTION_onSuccess -> {
                // A nonzero int means a Bundle follows; zero means the sender wrote null and
                // nothing follows.
                val profile = if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                // The user data must be present, its contents are not passed on
                profile!!

                onSuccess(a())
                reply!!.writeNoException()

                true
            }
            TRANSACTION_onError -> {
                val errorCode = data.readInt()
                // The message may be null; it is then replaced by an empty string below.
                val errorMessage = data.readString()

                // Codes other than 1001 all become a plain RuStoreException with the received
                // message.
                val error: RuStoreException = if (errorCode == 1001) {
                    RuStoreUserUnauthorizedException()
                } else {
                    RuStoreException(errorMessage ?: "", 0)
                }
                onError(error)
                reply!!.writeNoException()

                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    abstract fun onSuccess(profile: a)

    abstract fun onError(error: RuStoreException)

    final override fun asBinder(): IBinder {
        return this
    }

    companion object {
        const val DESCRIPTOR = "ru.vk.store.provider.user.UserProfileProviderCallback"

        const val TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION
        const val TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1
    }
}
