package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdStandIn;

/**
 * Stand-in for Yandex Mobile Ads' RewardedAdLoader (part of the ad stand-in, AdStandIn): a load
 * reports that no ad was loaded.
 */
public final class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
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
