package com.yandex.mobile.ads.rewarded;

/** Stand-in for Yandex Mobile Ads' Reward (part of the ad stand-in, AdStandIn). */
public interface Reward {
    int getAmount();

    String getType();
}
