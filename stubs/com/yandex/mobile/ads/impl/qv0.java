package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): it restores an ad setting from a bundle.
 */
public final class qv0 {
    private qv0() {
    }

    public static eq b(Bundle bundle) {
        return new eq(bundle);
    }
}
