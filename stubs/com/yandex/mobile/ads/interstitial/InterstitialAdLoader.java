package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdStandIn;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAdLoader (part of the ad stand-in, AdStandIn): a
 * load reports that no ad was loaded.
 */
public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        AdStandIn.report(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdStandIn.noAd());
            }
        });
    }
}
