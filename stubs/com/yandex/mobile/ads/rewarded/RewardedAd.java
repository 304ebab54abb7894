package com.yandex.mobile.ads.rewarded;

/**
 * Stand-in for Yandex Mobile Ads' RewardedAd (part of the ad stand-in, AdStandIn). The stand-in
 * never loads one.
 */
public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);

    void show(android.app.Activity activity);
}
