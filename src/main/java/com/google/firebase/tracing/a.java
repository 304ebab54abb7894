package com.google.firebase.tracing;

import android.util.Log;

import java.util.List;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * The user's active subscriptions have been read. With one, the subscription is saved and the
 * payment screen returns payStat 1 with RESULT_OK and closes; without, the screen stays for a
 * purchase.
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
            return;
        }
        activity.saveSubscription();
        activity.progressBar.setVisibility(4);
        activity.pendingIntent.putExtra("payStat", 1);
        activity.setResult(-1, activity.pendingIntent);
        activity.finish();
    }
}
