/*
 * Acts on the choice made in a report-or-block dialog for a feed message. Choice 0 posts a
 * multipart form with the device code and the message id from pendingTitle to report_message.php
 * on mediaServerUrl. The form is sent asynchronously, with ReportMessageCallback handling the
 * reply. Choice 1 adds or removes the author in the "blockuserid" string set in SharedPreferences,
 * depending on the blocked flag, then reloads the blocked users. Any other choice does nothing.
 */
package tat.example.ildar.seer.feed;

import android.content.DialogInterface;

import com.google.android.exoplayer2.p0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.service.DeviceInfo;

public final class ReportOrBlockDialogListener implements DialogInterface.OnClickListener {
    public final Feed_Posts_List_Activity activity;
    public final boolean blocked;
    public final String userId;

    public ReportOrBlockDialogListener(Feed_Posts_List_Activity activity, boolean blocked, String userId) {
        this.activity = activity;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<Feed_Posts_List_Activity.FeedItem> arrayList = Feed_Posts_List_Activity.feedItems;
        Feed_Posts_List_Activity feed_Posts_List_Activity = this.activity;
        if (i == 0) {
            feed_Posts_List_Activity.playClickSound();
            // A fresh HttpHolder is created for every report, and the callback reaches the
            // activity through it.
            Feed_Posts_List_Activity.HttpHolder httpHolder = feed_Posts_List_Activity.new HttpHolder();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(feed_Posts_List_Activity.getContentResolver()));
            bodyBuilder.addFormDataPart("message_id", feed_Posts_List_Activity.pendingTitle);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), feed_Posts_List_Activity.mediaServerUrl, "groups/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            // enqueue returns at once. The reply arrives later in ReportMessageCallback on
            // OkHttp's thread, not here.
            com.caverock.androidsvg.j.b(httpHolder.httpClient, httpHolder.httpClient, requestBuilder.build()).enqueue(new ReportMessageCallback(httpHolder));
            return;
        }
        if (i == 1) {
            boolean blocked = this.blocked;
            String userId = this.userId;
            if (blocked) {
                // Unblocking when the key is absent has nothing to remove, so it returns without
                // reloading.
                if (feed_Posts_List_Activity.prefs.contains("blockuserid")) {
                    // The stored set is copied into a new HashSet, and the copy is what gets
                    // edited and written back.
                    HashSet blockedIds = new HashSet((Collection) p0.a(feed_Posts_List_Activity.prefs, "blockuserid"));
                    blockedIds.remove(userId);
                    feed_Posts_List_Activity.prefs.edit().putStringSet("blockuserid", blockedIds).apply();
                    feed_Posts_List_Activity.loadBlockedUsers();
                    return;
                }
                return;
            }
            // Blocking starts from an empty set when the key is missing. Adding an id that is
            // already present leaves the set unchanged.
            HashSet blockedIds = feed_Posts_List_Activity.prefs.contains("blockuserid") ? new HashSet((Collection) p0.a(feed_Posts_List_Activity.prefs, "blockuserid")) : new HashSet();
            blockedIds.add(userId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(feed_Posts_List_Activity.prefs, "blockuserid", blockedIds);
            feed_Posts_List_Activity.loadBlockedUsers();
        } else {
            feed_Posts_List_Activity.getClass();
        }
    }
}
