package com.yandex.mobile.ads.impl;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): it applies window insets to an ad view; the view keeps them unchanged.
 */
public final class cd {
    private cd() {
    }

    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
