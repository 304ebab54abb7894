package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads' AdRequestConfiguration (part of the ad stand-in,
 * {@link AdStandIn}): the ad unit that a load asks for.
 */
public final class AdRequestConfiguration {
    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
