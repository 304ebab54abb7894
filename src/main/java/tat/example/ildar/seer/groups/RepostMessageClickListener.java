/*
 * Handles a tap on a message's repost control. It plays a click sound, shows the list's progress
 * bar, stores the message id, group id and text on the activity, and asks ShortUrlRequester for a
 * share link. It then posts user_id, message_id and group_id to groups/messages/repost_message.php
 * on a new OkHttp client, with EmptyResponseCallback taking the reply. The activity fields are set
 * first because both requests read them back from the activity.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.service.ShortUrlRequester;

public final class RepostMessageClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem message;

    public RepostMessageClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Group_Messages_List_Activity.MessageItemHolder holder = this.holder;
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity group_Messages_List_Activity = holder.activity;
        group_Messages_List_Activity.playClickSound();
        group_Messages_List_Activity.progressBar.setVisibility(View.VISIBLE);
        Group_Messages_List_Activity.MessageItem messageItem = message;
        // These activity fields are overwritten on every tap, so they always describe the last
        // tapped message.
        group_Messages_List_Activity.messageId = messageItem.messageId;
        group_Messages_List_Activity.reportedBy = group_Messages_List_Activity.groupId;
        group_Messages_List_Activity.selectedMessageText = messageItem.text;
        // The share text and message id are read back from the activity fields set just above, and
        // the activity's progress bar is handed over as well.
        new ShortUrlRequester().
                requestShortUrl(group_Messages_List_Activity,
                        group_Messages_List_Activity.progressBar, group_Messages_List_Activity.getUserId(), group_Messages_List_Activity.messageId, "600", "Поделиться сообщением", "", "", group_Messages_List_Activity.selectedMessageText);

        // Report the repost to the server
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
        formBuilder.setType(okhttp3.MultipartBody.FORM);
        // The same user id is sent here and to the short URL request, read once per call through
        // getUserId.
        formBuilder.addFormDataPart("user_id", group_Messages_List_Activity.getUserId());
        formBuilder.addFormDataPart("message_id", group_Messages_List_Activity.messageId);
        formBuilder.addFormDataPart("group_id", group_Messages_List_Activity.groupId);
        okhttp3.MultipartBody formBody = formBuilder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), group_Messages_List_Activity.serverBaseUrl,
                "groups/messages/repost_message.php", requestBuilder);
        requestBuilder.method("POST", formBody);
        okhttp3.Request request = requestBuilder.build();
        // The report is enqueued without waiting, so it runs alongside the short URL request and
        // its outcome never reaches the UI here.
        client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
    }

}
