/*
 * Client side of the user-profile Binder interface: the Proxy turns a V call into transaction 1 on
 * its IBinder field a. It writes the descriptor token, the anonymous id and the callback binder,
 * then rethrows any exception the remote side placed in the reply. Both parcels are recycled
 * whether or not the call throws.
 */
package ru.vk.store.provider.user;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.user.profile.c$a;

/**
 * AIDL interface for request user profile.
 */
public interface UserProfileProvider extends IInterface {

    void V(final String anonymousId, final c$a callback) throws RemoteException;

    abstract class Stub extends Binder implements UserProfileProvider {
        public static final int a = 0;

        public static final class Proxy implements UserProfileProvider {

            public IBinder a;

            @Override
            public final IBinder asBinder() {
                return a;
            }

            @Override
            public final void V(String anonymousId, c$a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.provider.user.UserProfileProvider");
                    data.writeString(anonymousId);
                    // writeStrongInterface sends the callback's binder, not a copy of its data, so
                    // the remote process can call back into it; the write order must match the
                    // reader's order.
                    data.writeStrongInterface(callback);
                    a.transact(1, data, reply, 0);
                    // With flags 0, transact waits for the reply before readException checks it.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
