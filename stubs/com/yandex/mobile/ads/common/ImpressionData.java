package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' ImpressionData (part of the ad stand-in, {@link AdStandIn}). */
public interface ImpressionData {
}
