package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): it restores an ad setting from a bundle.
 */
public final class wf1 {
    private wf1() {
    }

    public static eq a(Bundle bundle) {
        return new eq(bundle);
    }
}
