package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for Yandex Mobile Ads' BannerAdSize (part of the ad stand-in, AdStandIn). */
public final class BannerAdSize {
    private final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    /** A sticky banner of this width. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
