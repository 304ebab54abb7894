package kotlin.jvm.internal;

/**
 * Stand-in for an internal part of the Yandex Mobile Ads SDK (part of the ad stand-in,
 * com.yandex.mobile.ads.common.AdStandIn): the ad SDK's task that the app's merged runnable
 * (com.google.android.exoplayer2.source.E, kind 1) hands to impl.fe0; the stand-in starts no ad
 * work, so no such task is ever made.
 */
public final class v {
    private v() {
    }
}
