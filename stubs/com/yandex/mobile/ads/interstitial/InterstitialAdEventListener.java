package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAdEventListener (part of the ad stand-in,
 * AdStandIn): the events of a shown interstitial; the stand-in shows none, so none arrive.
 */
public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError error);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData data);
}
