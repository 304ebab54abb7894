package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): what restores an ad setting from a bundle.
 */
public interface dq {
    eq fromBundle_2(Bundle bundle);
}
