/*
 * Receiving side of the analytics callback: onTransact first checks the interface token for call
 * codes. Code 1 invokes this$0.d, code 2 reads an error message and passes a RuStoreException to
 * this$0.e, and both reach those fields by casting this to d$a. Only d$a instances can take these
 * calls.
 */
package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.analytics.d$a;
import ru.rustore.sdk.core.exception.RuStoreException;

public abstract class b extends Binder implements IInterface {

    /**
     * Handle transact from client
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 0xFFFFFF form the user call range, and each such call must start with
        // this callback's interface token; enforceInterface throws a SecurityException otherwise.
        if (code >= 1 && code <= 0xFFFFFF) {
            parcel.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
        }
        // This code runs no handler: the reply carries only the descriptor string, and true marks
        // the call as handled.
        if (code == 0x5f4e5446) {
            reply.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
            return true;
        } else if (code == 1) {
            // success
            ((d$a) this).this$0.d.invoke();
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            // error
            parcel.readInt();
            String message = parcel.readString();
            // A missing message becomes "" so the exception always has non-null text.
            if (message == null) {
                message = "";
            }
            ((d$a) this).this$0.e.invoke(new RuStoreException(message, 0));
            reply.writeNoException();
            return true;

        }
        // Any other code, such as 3, falls to Binder's default handling.
        return super.onTransact(code, parcel, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
