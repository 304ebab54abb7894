/*
 * Handles the result of a payment availability check for Pay_Activity_Ru. When payments are
 * available, it asks the payment client for active subscription purchases and attaches two objects
 * to the returned task. When they are unavailable, it only writes a log line.
 */
package tat.example.ildar.seer.menu;

import android.util.Log;

import java.util.List;

import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class PurchaseAvailabilityCallback implements ru.rustore.sdk.core.tasks.e {
    public final Pay_Activity_Ru activity;
    public final ru.rustore.sdk.pay.e paymentClient;

    public PurchaseAvailabilityCallback(Pay_Activity_Ru activity, ru.rustore.sdk.pay.e paymentClient) {
        this.activity = activity;
        this.paymentClient = paymentClient;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked, so a result of any other type throws ClassCastException here.
        PurchaseAvailabilityResult purchaseAvailabilityResult = (PurchaseAvailabilityResult) result;
        if (purchaseAvailabilityResult instanceof PurchaseAvailabilityResult.Available) {
            Log.d("rupay", "yyes");
            // Payments are available: query the active subscriptions
            ru.rustore.sdk.pay.e paymentClient = this.paymentClient;
            ru.rustore.sdk.core.tasks.g<List<Purchase>> task = paymentClient.a_4.b(ProductType.SUBSCRIPTION,
                    SubscriptionPurchaseStatus.ACTIVE);
            task.a(new com.google.firebase.tracing.a(activity, paymentClient), null);
            task.a(null, new androidx.activity.b(7));
        } else if (purchaseAvailabilityResult instanceof PurchaseAvailabilityResult.Unavailable) {
            // Reached only for Unavailable; a result that is neither Available nor Unavailable
            // passes both checks and nothing happens.
            Log.d("rupay", "noo");
        }
    }
}
