/*
 * Keeps one object whose type depends on which interface method runs. invoke() passes fields l and
 * e of a T0 to onPlayerStateChanged. onSuccess() closes a Pay_Activity_Ru after a purchase, and
 * onWaitFinished() hands the value to h6.a.
 */
package com.google.android.exoplayer2;

import android.util.Log;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.h6;

import ru.rustore.sdk.pay.model.ProductPurchaseResult;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class I implements com.google.android.exoplayer2.util.r.a, ActivationBarrierCallback,
        ru.rustore.sdk.core.tasks.e {

    public final Object b;

    public I(Object value) {
        this.b = value;
    }

    @Override
    public void invoke(Object target) {
        V0.c listener = (V0.c) target;
        T0 playbackInfo = (T0) this.b;
        listener.onPlayerStateChanged(playbackInfo.l, playbackInfo.e);
    }

    @Override
    public void onSuccess(Object result) {
        ProductPurchaseResult purchaseResult = (ProductPurchaseResult) result;
        int requestCode = Pay_Activity_Ru.DEFAULT_CODE;
        Pay_Activity_Ru activity = (Pay_Activity_Ru) this.b;
        // Throws NullPointerException here, before any work, if the stored activity is null.
        activity.getClass();
        Log.d("rupay",
                "\u0443\u0441\u043f\u0435\u0448\u043d\u0430\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043d\u0430 1 \u043c\u0435\u0441\u044f\u0446");
        // The subscription is saved before the result is set, so it is stored even though the
        // activity closes right after.
        activity.saveSubscription();
        // Hides the progress bar (4 is View.INVISIBLE).
        activity.progressBar.setVisibility(4);
        activity.pendingIntent.putExtra("payStat", 1);
        // Returns the pending intent, with payStat set to 1, under result code -1
        // (Activity.RESULT_OK), then closes the activity.
        activity.setResult(-1, activity.pendingIntent);
        activity.finish();
    }

    @Override
    public void onWaitFinished() {
        h6.a((h6) this.b);
    }
}
