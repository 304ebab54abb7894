/*
 * Listener that keeps a reference to the group messages screen and acts on its banner fields. A
 * click sends a form POST with the user id, then raises the screen's click count, which decides
 * teardown.
 */
package okhttp3.internal.connection;

import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Banner events of the group messages screen, as the feed's FeedBannerAdListener handles them: only
 * clicks do anything. Each click is reported to users/ads_open.php; from the second click on, the
 * banner is released and hidden.
 */
public final class l implements BannerAdEventListener {
    public final Group_Messages_List_Activity activity;

    public l(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    /**
     * Loading is ignored: the banner stays as the layout shows it.
     */
    @Override
    public final void onAdLoaded() {
    }

    /**
     * A failed load is ignored, with no retry and no hiding.
     */
    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
    }

    @Override
    public final void onAdClicked() {
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
        okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
        formBuilder.setType(okhttp3.MultipartBody.FORM);
        formBuilder.addFormDataPart("user_id", activity.getUserId());
        formBuilder.addFormDataPart("server_repeat", "");
        okhttp3.MultipartBody formBody = formBuilder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl, "users/ads_open.php", requestBuilder);
        requestBuilder.method("POST", formBody);
        okhttp3.Request request = requestBuilder.build();
        // enqueue sends on OkHttp's own threads, so the click handling goes on without waiting;
        // EmptyResponseCallback takes the reply.
        okHttpClient.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        // spareCount counts the banner clicks of this screen.
        activity.spareCount += 1;
        // Worked case: first click, 0 to 1, nothing hidden; second, 1 to 2, teardown. A finishing
        // screen or a null banner skips it.
        if (activity.spareCount >= 2 && !activity.isFinishing() && activity.bannerAdView != null) {
            LinearLayout layout = activity.findViewById(R.id.adsmain);
            // The banner is destroyed, then hidden, disabled and emptied, and its adsmain
            // container too, so no empty slot is left on screen.
            activity.bannerAdView.destroy();
            activity.bannerAdView.setVisibility(android.view.View.GONE);
            activity.bannerAdView.setEnabled(false);
            activity.bannerAdView.removeAllViews();
            layout.setVisibility(android.view.View.GONE);
            layout.setEnabled(false);
            layout.removeAllViews();
        }
    }
}
