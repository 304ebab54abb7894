package tat.example.ildar.seer.feed;

import android.view.View;

import tat.example.ildar.seer.service.DeviceInfo;
import tat.example.ildar.seer.service.ShortUrlRequester;

public final class RepostClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public RepostClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) {
        this.holder = h;
        this.item = i;
    }

    @Override
    public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();
        // The progress bar is shown before sharing starts, and shareMessage receives it.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Message id and text are stored on the activity, then read back for both the share and
        // the request.
        activity.pendingGroupId = item.messageId;
        activity.pendingText = item.text;
        new ShortUrlRequester().requestShortUrl(activity, activity.progressBar, DeviceInfo.getAltDeviceCode(activity.getContentResolver()),
                activity.pendingGroupId, "600", "Message Feed", "", "", activity.pendingText);
        // The device code is sent as user_id, together with the message id, to repost_message.php.
        String strPostRequestId = DeviceInfo.getAltDeviceCode(activity.getContentResolver());
        okhttp3.y postRequest = new okhttp3.y();
        okhttp3.x.a formBuilder = new okhttp3.x.a();
        formBuilder.c(okhttp3.x.f);
        formBuilder.a("user_id", strPostRequestId);
        formBuilder.a("message_id", activity.pendingGroupId);
        okhttp3.x formBody = formBuilder.b();
        okhttp3.A.a requestBuilder = new okhttp3.A.a();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                "groups/messages/repost_message.php", requestBuilder);
        requestBuilder.c("POST", formBody);
        okhttp3.A request = requestBuilder.a();
        okhttp3.internal.connection.e call = new okhttp3.internal.connection.e(postRequest, request);
        call.d(new tat.example.ildar.seer.EmptyResponseCallback());
    }
}
