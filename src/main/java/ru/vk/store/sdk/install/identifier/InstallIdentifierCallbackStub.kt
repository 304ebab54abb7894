/*
 * Receives the result of an install-identifier request over Binder and forwards it to onSuccess or
 * onError in a subclass. After the interface token check and the interface query, a success parcel
 * carries one string and a failure parcel carries only an int code, which is turned into an
 * exception.
 */
package ru.vk.store.sdk.install.identifier

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.appcompat.view.menu.s
import ru.rustore.sdk.core.exception.RuStoreApplicationBannedException
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException

abstract class InstallIdentifierCallbackStub : Binder(), IInterface {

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
                // A null id makes !! throw, so onSuccess never receives null.
                val installId = data.readString()!!
                onSuccess(installId)
                reply!!.writeNoException()

                true
            }
            TRANSACTION_onError -> {
                // No message follows the code here, unlike the payment callback.
                val code = data.readInt()
                // Codes 1001, 1004 and 1005 get dedicated exceptions; any other, such as 42, gives
                // a plain RuStoreException whose text comes from s.b given the code and a prefix.
                val error: RuStoreException = when (code) {
                    1001 -> RuStoreUserUnauthorizedException()
                    1004 -> RuStoreUserBannedException()
                    1005 -> RuStoreApplicationBannedException()
                    else -> RuStoreException(s.b(code, "Error code is "))
                }
                onError(error)
                reply!!.writeNoException()

                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    abstract fun onSuccess(installId: String)

    abstract fun onError(error: RuStoreException)

    final override fun asBinder(): IBinder {
        return this
    }

    companion object {
        const val DESCRIPTOR = "ru.vk.store.sdk.install.identifier.InstallIdentifierCallback"

        const val TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION
        const val TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1
    }
}
