/*
 * Client side of the install-identifier Binder interface: the Proxy turns an i0 call into
 * transaction 1 on its IBinder field a. It writes the descriptor token, the package name and then
 * a binder object, then rethrows any exception the reply reports. The finally block recycles both
 * parcels on every path.
 */
package ru.vk.store.sdk.install.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.install.identifier.internal.data.h$a;

/**
 * Aidl interface for send installation identifier.
 */
public interface InstallIdentifierProvider extends IInterface {

    void i0(final String packageName, final h$a installationId) throws RemoteException;

    abstract class Stub extends Binder implements InstallIdentifierProvider {
        public static final int a = 0;

        public static final class Proxy implements InstallIdentifierProvider {
            public IBinder a;

            @Override
            public final IBinder asBinder() {
                return a;
            }

            @Override
            public final void i0(String packageName, h$a installationId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.sdk.install.identifier.InstallIdentifierProvider");
                    data.writeString(packageName);
                    // Despite its name, installationId is an interface object and is sent as a
                    // binder reference, not as a string value.
                    data.writeStrongInterface(installationId);
                    a.transact(1, data, reply, 0);
                    // readException throws back any exception recorded by the remote side, so a
                    // remote failure surfaces here as a thrown exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
