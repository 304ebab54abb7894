package com.google.android.exoplayer2.analytics;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/** Kind 4: the feed's ad SDK set-up finished; it is only logged. */
public final class r implements InitializationListener {
    public final int kind;

    public r(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationCompleted() {
        Log.d("YandexMobileAds", "SDK initialized");
    }
}
