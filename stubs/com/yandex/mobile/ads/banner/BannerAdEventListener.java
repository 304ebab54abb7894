package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

/** Stand-in for Yandex Mobile Ads' BannerAdEventListener (part of the ad stand-in, AdStandIn). */
public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();
}
