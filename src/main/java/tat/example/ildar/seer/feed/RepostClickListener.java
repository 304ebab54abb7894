/*
 * Handles a repost tap. It plays the click sound, shows the activity's progress bar and stores the
 * post id and text on the activity. It then passes them to ShortUrlRequester.requestShortUrl and
 * sends a form POST naming the message. Both requests use the device code from
 * DeviceInfo.getAltDeviceCode as the user id.
 */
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
        activity.progressBar.setVisibility(View.VISIBLE);
        // The pending fields are set first because both the short-link request and the form below
        // read them back from the activity.
        activity.pendingGroupId = item.messageId;
        activity.pendingText = item.text;
        new ShortUrlRequester().requestShortUrl(activity, activity.progressBar, DeviceInfo.getAltDeviceCode(activity.getContentResolver()),
                activity.pendingGroupId, "600", "Message Feed", "", "", activity.pendingText);
        // The device code is read a second time for the form's user_id field rather than reusing
        // the value passed above.
        String strPostRequestId = DeviceInfo.getAltDeviceCode(activity.getContentResolver());
        okhttp3.OkHttpClient postRequest = new okhttp3.OkHttpClient();
        okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
        formBuilder.setType(okhttp3.MultipartBody.FORM);
        formBuilder.addFormDataPart("user_id", strPostRequestId);
        formBuilder.addFormDataPart("message_id", activity.pendingGroupId);
        okhttp3.MultipartBody formBody = formBuilder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                "groups/messages/repost_message.php", requestBuilder);
        requestBuilder.method("POST", formBody);
        okhttp3.Request request = requestBuilder.build();
        okhttp3.Call call = postRequest.newCall(request);
        // The call is enqueued with EmptyResponseCallback, so the click returns at once and this
        // method reads no reply.
        call.enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
    }
}
