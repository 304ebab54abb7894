package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdRequest (part of the ad stand-in, {@link AdStandIn}). */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
