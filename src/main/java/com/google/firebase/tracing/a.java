package com.google.firebase.tracing;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import ru.rustore.sdk.pay.model.ProductId;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * The user's active subscriptions have been read. With one, the subscription is saved and the
 * payment screen returns payStat 1 with RESULT_OK and closes; without, the screen stays for a
 * purchase and asks for the monthly and yearly products, whose prices fill it.
 */
public final class a implements ru.rustore.sdk.core.tasks.e {
    public final Pay_Activity_Ru activity;
    public final ru.rustore.sdk.pay.e paymentClient;

    public a(Pay_Activity_Ru activity, ru.rustore.sdk.pay.e paymentClient) {
        this.activity = activity;
        this.paymentClient = paymentClient;
    }

    @Override
    public void onSuccess(Object result) {
        List<?> purchases = (List<?>) result;
        if (purchases.isEmpty()) {
            Log.d("rupay", "no active subscription");
            paymentClient.productInteractor.getProducts(Arrays.asList(new ProductId("1_month_subscribe_150_rustore"),
                    new ProductId("1_year_subscribe_800_rustore"))).a(new com.google.android.exoplayer2.N(activity), null);
            return;
        }
        activity.saveSubscription();
        activity.progressBar.setVisibility(4);
        activity.pendingIntent.putExtra("payStat", 1);
        activity.setResult(-1, activity.pendingIntent);
        activity.finish();
    }
}
