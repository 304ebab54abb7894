package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for a view of the Yandex Mobile Ads SDK that shows an ad (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn). The stand-in never loads an ad into it, so a click on
 * it has nothing to open.
 */
public class s11 extends FrameLayout {
    public s11(Context context) {
        super(context);
    }

    /** The ad view's click handler. */
    public static void a(s11 adView, View clicked) {
    }
}
