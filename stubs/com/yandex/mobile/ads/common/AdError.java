package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdError (part of the ad stand-in, {@link AdStandIn}). */
public final class AdError {
}
