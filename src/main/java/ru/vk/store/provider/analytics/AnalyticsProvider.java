/*
 * Client side of the analytics Binder interface: the Proxy turns a P call into transaction 1 on
 * its IBinder field a. It writes the descriptor token, the event name and value, a marker int
 * followed by the Bundle's own parcel form, and the callback binder. Any exception recorded in the
 * reply is rethrown.
 */
package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.analytics.d$a;

/**
 * AIDL interface of the analytics provider.
 */
public interface AnalyticsProvider extends IInterface {

    void P(String eventName, String eventValue, Bundle meta, d$a callback) throws RemoteException;

    abstract class Stub extends Binder implements AnalyticsProvider {
        public static final int a = 0;

        public static final class Proxy implements AnalyticsProvider {
            public IBinder a;

            @Override
            public final IBinder asBinder() {
                return a;
            }

            @Override
            public final void P(String eventName, String eventValue, Bundle meta, d$a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.provider.analytics.AnalyticsProvider");
                    data.writeString(eventName);
                    data.writeString(eventValue);
                    // The 1 marks a non-null Bundle ahead of its contents, the usual AIDL layout
                    // for a parcelable argument; meta is written without a check, so callers must
                    // not pass null.
                    data.writeInt(1);
                    meta.writeToParcel(data, 0);
                    data.writeStrongInterface(callback);
                    a.transact(1, data, reply, 0);
                    // readException throws whatever exception the remote side recorded; otherwise
                    // the call returns with nothing read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
