package androidx.core.text;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/** The group messages screen's ad SDK set-up finished; it is only logged (as the feed's, analytics.r). */
public final class c implements InitializationListener {
    @Override
    public final void onInitializationCompleted() {
        Log.d("YandexMobileAds", "SDK initialized");
    }
}
