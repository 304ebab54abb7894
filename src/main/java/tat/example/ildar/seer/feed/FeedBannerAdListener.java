/*
 * Reacts to banner ad events on the feed screen. Load success and load failure are ignored. Each
 * click sends a form POST carrying the user id, counts the click on the activity, and tears down
 * the banner and its container once the count reaches two.
 */
package tat.example.ildar.seer.feed;

import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;

import tat.example.ildar.seer.R;

public final class FeedBannerAdListener implements BannerAdEventListener {
    public final Feed_Posts_List_Activity activity;
    public FeedBannerAdListener(Feed_Posts_List_Activity a) { this.activity = a; }
    @Override public final void onAdLoaded() {
    }
    @Override public final void onAdFailedToLoad(AdRequestError error) {
    }
    @Override public final void onAdClicked() {
        String str_postRequestSignIn = "";
        // A new OkHttpClient is built on every click; the call is enqueued with
        // EmptyResponseCallback, so nothing here waits for or reads the reply.
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
        okhttp3.MultipartBody.Builder formBuilderSignIn;
        formBuilderSignIn = new okhttp3.MultipartBody.Builder();
        formBuilderSignIn.setType(okhttp3.MultipartBody.FORM);
        formBuilderSignIn.addFormDataPart("user_id", activity.getUserId());
        // server_repeat is always sent as an empty string.
        formBuilderSignIn.addFormDataPart("server_repeat", str_postRequestSignIn);
        okhttp3.MultipartBody formBodySignIn = formBuilderSignIn.build();
        okhttp3.Request.Builder builderSignIn = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl, "users/ads_open.php", builderSignIn);
        builderSignIn.method("POST", formBodySignIn);
        okhttp3.Request postRequestSignIn = builderSignIn.build();
        okHttpClient.newCall(postRequestSignIn).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        // From the second click on, the banner is released and hidden
        activity.unreadCount += 1;
        // The counter lives on the activity in unreadCount and is bumped before this check, so the
        // first click leaves it at 1 and the second reaches 2. Teardown also needs an activity
        // that is not finishing and a non-null bannerAdView, and it hides and empties both the
        // banner and the adsmain layout.
        if (activity.unreadCount >= 2 && !activity.isFinishing() && activity.bannerAdView != null) {
            LinearLayout layout = activity.findViewById(R.id.adsmain);
            activity.bannerAdView.destroy();
            activity.bannerAdView.setVisibility(android.view.View.GONE); activity.bannerAdView.setEnabled(false); activity.bannerAdView.removeAllViews();
            layout.setVisibility(android.view.View.GONE); layout.setEnabled(false); layout.removeAllViews();
        }
    }
}
