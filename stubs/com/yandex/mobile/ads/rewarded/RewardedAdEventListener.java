package com.yandex.mobile.ads.rewarded;

/** Stand-in for Yandex Mobile Ads' RewardedAdEventListener (part of the ad stand-in, AdStandIn). */
public interface RewardedAdEventListener {
    void onRewarded(Reward reward);
}
