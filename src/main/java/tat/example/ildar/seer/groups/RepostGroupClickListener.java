/*
 * Handles a tap that reposts the current group. It plays the click sound, shows the progress bar
 * and stores the repost id and text on the activity. It then starts two requests: one through
 * ShortUrlRequester with the repost text, and a multipart POST of user_id and group_id to the
 * group repost endpoint under serverBaseUrl, whose reply goes to EmptyResponseCallback.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.ShortUrlRequester;

public final class RepostGroupClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupHeaderAdapter holder;
    public final Group_Messages_List_Activity.GroupSummary item;

    public RepostGroupClickListener(Group_Messages_List_Activity.GroupHeaderAdapter holder, Group_Messages_List_Activity.GroupSummary item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Group_Messages_List_Activity.GroupHeaderAdapter groupHeaderAdapter = holder;
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity activity = groupHeaderAdapter.activity;
        activity.playClickSound();
        activity.progressBar.setVisibility(View.VISIBLE);
        // repostGroupId and repostText are set before either request so both read the same values.
        // The text is the localized repost prefix, a space, then the summary's name; e.g. prefix
        // "P" and name "Hikers" give "P Hikers".
        activity.repostGroupId = activity.groupId;
        activity.repostText = activity.getResources().getString(R.string.text_repost_following_group) + " " + this.item.name;
        ShortUrlRequester shortUrlRequester = new ShortUrlRequester();
        // The progress bar made visible above is handed on here; nothing in this listener hides it
        // again.
        shortUrlRequester.requestShortUrl(activity, activity.progressBar, activity.getUserId(), activity.repostGroupId, "500", "Поделиться Группой", "", "", activity.repostText);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", activity.getUserId());
        builder.addFormDataPart("group_id", activity.repostGroupId);
        okhttp3.MultipartBody body = builder.build();
        okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl, "groups/repost_group.php", builder2);
        builder2.method("POST", body);
        okhttp3.Request request = builder2.build();
        // enqueue runs the call on OkHttp's background threads, so onClick returns without waiting
        // for this reply.
        client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
    }
}
