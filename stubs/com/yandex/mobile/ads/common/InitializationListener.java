package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' InitializationListener (part of the ad stand-in, {@link AdStandIn}). */
public interface InitializationListener {
    void onInitializationCompleted();
}
