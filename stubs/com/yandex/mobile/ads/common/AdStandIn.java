package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Yandex Mobile Ads service (an ad service; its SDK is not served here). No ad is
 * ever loaded or shown: every load reports, on the main thread, that no ad was loaded, so the
 * app's own no-ad paths run. The classes of this package tree under the SDK's public names are
 * the parts of this stand-in that the app calls.
 */
public final class AdStandIn {
    /** AdRequestError.Code.NO_FILL: the service had no ad to give. */
    public static final int NO_FILL = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /** The error of every load: no ad. */
    public static AdRequestError noAd() {
        return new AdRequestError(NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }

    /** Runs a report on the main thread, as the SDK delivers its callbacks. */
    public static void report(Runnable report) {
        MAIN.post(report);
    }
}
