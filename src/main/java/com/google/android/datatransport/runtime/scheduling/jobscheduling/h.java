package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * Kind 4: the yearly subscription was bought. The subscription is saved, the payment screen
 * returns payStat 1 with RESULT_OK and closes.
 */
public final class h implements ru.rustore.sdk.core.tasks.e {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
        Log.d("rupay", "успешная подписка на 1 год");
        activity.saveSubscription();
        activity.progressBar.setVisibility(4);
        activity.pendingIntent.putExtra("payStat", 1);
        activity.setResult(-1, activity.pendingIntent);
        activity.finish();
    }
}
