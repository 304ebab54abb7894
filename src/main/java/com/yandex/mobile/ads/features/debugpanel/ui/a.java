/*
 * Handles the repost button of the comments screen. It never reads kind, so every instance treats
 * target as a Group_Comments_List_Activity.
 */
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.service.ShortUrlRequester;

/**
 * Kind 1: the repost button of a group message shares the message through a short link and
 * reports the repost to the server.
 */
public final class a implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
        activity.playClickSound();
        // The share link is requested first, with the message id and text and a fixed share
        // caption.
        new ShortUrlRequester().requestShortUrl(activity, activity.loadingProgressBar, activity.getUserId(),
                activity.messageId, "600", "Поделиться сообщением", "", "", activity.messageText);
        // The repost report is sent as a multipart form carrying the user, message and group ids.
        MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", activity.getUserId())
                .addFormDataPart("message_id", activity.messageId)
                .addFormDataPart("group_id", activity.groupId)
                .build();
        Request.Builder requestBuilder = new Request.Builder();
        // The helper gets the server base URL, the script path and the builder, from which the
        // POST request is then built.
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                "groups/messages/repost_message.php", requestBuilder);
        Request request = requestBuilder.method("POST", formBody).build();
        // A new OkHttpClient is made on each click, and the call runs asynchronously. It uses
        // nothing from the share request and does not wait for it.
        new OkHttpClient().newCall(request).enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
    }
}
