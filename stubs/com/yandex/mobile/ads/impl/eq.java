package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): an ad setting restored from a bundle.
 */
public final class eq {
    public final Bundle bundle;

    public eq(Bundle bundle) {
        this.bundle = bundle;
    }
}
