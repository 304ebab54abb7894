/*
 * Receives the two replies of a payment-info request over Binder and turns them into calls on
 * onSuccess or onError, which a subclass implements. onTransact checks the caller's interface
 * token, answers the interface query with DESCRIPTOR, then reads the parcel in order: one string
 * on success, or an int code and a string on error. Error codes become typed exceptions before
 * onError runs.
 */
package ru.vk.store.provider

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import org.json.JSONObject
import ru.rustore.sdk.core.exception.RuStoreApplicationBannedException
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException

abstract class PaymentInfoProviderCallbackStub : Binder(), IInterface {

    final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes 1 through 0xFFFFFF are the call range; enforceInterface checks the token the
        // caller wrote first and throws SecurityException on a mismatch, before any data is read.
        if (code in 1..0xFFFFFF) {
            data.enforceInterface(DESCRIPTOR)
        }

        // This code lies outside that range, carries no token and only asks which interface the
        // binder implements.
        if (code == INTERFACE_TRANSACTION) {
            reply!!.writeString(DESCRIPTOR)
            return true
        }

        return when (code) {
            TRANSACTION_onSuccess -> {
                val paymentInfo = data.readString()!!
                onSuccess(paymentInfo)
                reply!!.writeNoException()

                true
            }
            TRANSACTION_onError -> {
                val code = data.readInt()
                // The message is read for every code; for codes other than the three below it must
                // be JSON, so {"message":"x"} gives text x, an object without "message" gives
                // "Unknown error", and non-JSON text makes JSONObject throw.
                val message = data.readString()!!

                // Known error codes map to dedicated exceptions, other errors carry a JSON body
                val error: RuStoreException = when (code) {
                    1001 -> RuStoreUserUnauthorizedException()
                    1004 -> RuStoreUserBannedException()
                    1005 -> RuStoreApplicationBannedException()
                    else -> RuStoreException(
                        JSONObject(message).optString("message", "Unknown error"),
                        0
                    )
                }
                onError(error)
                reply!!.writeNoException()

                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    abstract fun onSuccess(paymentInfo: String)

    abstract fun onError(error: RuStoreException)

    final override fun asBinder(): IBinder {
        return this
    }

    companion object {
        const val DESCRIPTOR = "ru.vk.store.provider.RuStorePaymentInfoProviderCallback"

        /**
         * The sender must number success and error the same way for the right branch to run.
         */
        const val TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION
        const val TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1
    }
}
