package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Yandex Mobile Ads' NativeBannerView (part of the ad stand-in, AdStandIn): the
 * place of a native ad in a layout; no ad is ever bound to it, so it stays empty.
 */
public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
