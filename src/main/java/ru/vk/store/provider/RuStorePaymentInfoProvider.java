/*
 * Client side of a Binder interface with one call: the Proxy keeps the remote IBinder in field a
 * and turns a J call into transaction 1. It writes the descriptor token, the access token string,
 * the boolean as an int and the callback binder, in that order. It then rethrows any exception the
 * remote side wrote into the reply.
 */
package ru.vk.store.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.pay.internal.network.session.authorized.g$a;

/**
 * AIDL interface for request payment information.
 */
public interface RuStorePaymentInfoProvider extends IInterface {

    void J(final String accessToken, final boolean russianBankCards, final g$a callback) throws RemoteException;

    abstract class Stub extends Binder implements RuStorePaymentInfoProvider {
        public static final int a = 0;

        public static final class Proxy implements RuStorePaymentInfoProvider {
            public IBinder a;

            @Override
            public final IBinder asBinder() {
                return a;
            }

            @Override
            public final void J(String accessToken, boolean russianBankCards, g$a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.provider.RuStorePaymentInfoProvider");
                    data.writeString(accessToken);
                    // Booleans travel as ints (true as 1, false as 0), so the receiving side must
                    // read an int at this same position.
                    data.writeInt(russianBankCards ? 1 : 0);
                    data.writeStrongInterface(callback);
                    // Flags 0 makes the call synchronous: transact blocks until the remote side
                    // has written the reply.
                    a.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    data.recycle();
                }
            }
        }
    }
}
