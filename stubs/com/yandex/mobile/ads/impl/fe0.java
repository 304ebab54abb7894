package com.yandex.mobile.ads.impl;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): a task of the ad SDK; no ad work is ever started, so running it does nothing.
 */
public final class fe0 {
    private fe0() {
    }

    public static void b(Object task) {
    }
}
