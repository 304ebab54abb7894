package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAd (part of the ad stand-in, AdStandIn). The
 * stand-in never loads one, so there is no instance to show.
 */
public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
