package com.yandex.mobile.ads.common;

import android.content.Context;

/**
 * Stand-in for Yandex Mobile Ads' MobileAds (part of the ad stand-in, {@link AdStandIn}): the
 * stand-in needs no set-up, so initialisation completes at once (reported on the main thread).
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            AdStandIn.report(listener::onInitializationCompleted);
        }
    }
}
