package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

/** Stand-in for Yandex Mobile Ads' RewardedAdLoadListener (part of the ad stand-in, AdStandIn). */
public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd rewardedAd);

    /** The app's handler acts only on loaded ads; a failed load leaves it as it is. */
    default void onAdFailedToLoad(AdRequestError error) {
    }
}
