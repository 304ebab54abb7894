/*
 * Success handler of a purchase-availability check for Main_Activity. An Available result requests
 * active subscription purchases through the static u3 of di.a, registering a ProfileResultCallback
 * in one call and a SignInResultCallback in another. An Unavailable result sets noSubscription.
 */
package tat.example.ildar.seer;

import android.util.Log;

import java.util.List;

import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class PurchaseAvailabilityCallback implements ru.rustore.sdk.core.tasks.e {
    public final Main_Activity activity;

    public PurchaseAvailabilityCallback(final Main_Activity activity){
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Object obj) {
        {
            Main_Activity activity = this.activity;
            PurchaseAvailabilityResult result = (PurchaseAvailabilityResult) obj;

                // Any other result subtype matches neither check and changes nothing.
                if (result instanceof PurchaseAvailabilityResult.Available) {
                    Log.d("rupay", "yyes");
                    // поддписка доступна
                    Log.d("rupay", "ис авэлибэлэти");

                    ru.rustore.sdk.pay.internal.di.a payComponent = ru.rustore.sdk.pay.internal.di.a.u3;
                    // A null u3 means nothing was set up: the exception is thrown through
                    // sneakyThrow, which never returns, and the throw keyword in front only ends
                    // the branch for Java's flow rules.
                    if (payComponent == null) {
                        throw sneakyThrow(new RuStorePaymentException.RuStorePayClientNotCreated(
                                "To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null));
                    }
                    ru.rustore.sdk.core.tasks.g<List<Purchase>> purchasesTask = ((ru.rustore.sdk.pay.e) payComponent.l3.getValue()).a_4
                            .b(ProductType.SUBSCRIPTION, SubscriptionPurchaseStatus.ACTIVE);
                    // Two separate registrations, each with null in the other slot;
                    // ProfileResultCallback implements tasks.e with onSuccess and
                    // SignInResultCallback implements tasks.d with onFailure.
                    purchasesTask.a(new ProfileResultCallback(activity), null);
                    purchasesTask.a(null, new SignInResultCallback(activity));
                    Log.d("rupay", "резалт");

                } else if (result instanceof PurchaseAvailabilityResult.Unavailable) {
                    // поддписка недоступна
                    Log.d("rupay", "noo");
                    // The flag is set on the calling thread; no UI update is posted for this case.
                    activity.noSubscription = true;
                }
        }
    }

    // lets a checked exception pass through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
