package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdStandIn;

/**
 * Stand-in for Yandex Mobile Ads' BannerAdView (part of the ad stand-in, AdStandIn): an empty
 * view; a load reports to the banner's listener that no ad was loaded.
 */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** The listener at the time of the report hears that no ad was loaded. */
    public void loadAd(AdRequest request) {
        AdStandIn.report(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdStandIn.noAd());
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
