/*
 * Handles a binding to a payment info provider service and, once connected, calls the provider
 * with the package name and request flag, passing a new callback binder. The binder becomes the
 * provider interface directly when it has a local implementation, and otherwise through a proxy
 * that wraps it. Any throwable raised during this, and any disconnect, goes to the error handler.
 * The success handler is only kept in a field by the shown code.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ru.rustore.sdk.pay.model.PackageName;

public final class PaymentInfoConnection implements ServiceConnection {
    public final PackageName packageName;
    public final boolean requestFlag;
    public final PaymentInfoSuccessHandler successHandler;
    public final PaymentErrorHandler errorHandler;

    public PaymentInfoConnection(PackageName packageName, boolean requestFlag, PaymentInfoSuccessHandler successHandler, PaymentErrorHandler errorHandler) {
        this.packageName = packageName;
        this.requestFlag = requestFlag;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            int i = ru.vk.store.provider.a.a_2.a;
            ru.vk.store.provider.a paymentInfoProvider = null;
            if (iBinder != null) {
                // A matching local interface exists when the service lives in the same process;
                // otherwise a proxy forwards each call across the binder.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.RuStorePaymentInfoProvider");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof ru.vk.store.provider.a)) {
                    ru.vk.store.provider.a.a_2.a_3 proxy = new ru.vk.store.provider.a.a_2.a_3();
                    proxy.a = iBinder;
                    paymentInfoProvider = proxy;
                } else {
                    paymentInfoProvider = (ru.vk.store.provider.a) queryLocalInterface;
                }
            }
            // A missing binder fails here and is reported through the error handler.
            paymentInfoProvider.J(this.packageName.getValue(), this.requestFlag, new ru.vk.store.provider.b() {
                {
                    // attachInterface registers the callback under its descriptor, so
                    // queryLocalInterface on this binder returns the callback itself.
                    attachInterface(this, "ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
                }
            });
        } catch (Throwable throwable) {
            // Catching Throwable sends RemoteException and any runtime error from the call to the
            // error handler instead of letting it reach the framework.
            this.errorHandler.invoke(throwable);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // A disconnect counts as an error, with a RuntimeException naming the event as its cause.
        this.errorHandler.invoke(new RuntimeException("onServiceDisconnected"));
    }
}
