/*
 * Acts on the item picked in a group's report/block dialog. Item 0 builds a multipart POST with
 * the user and group ids for the groups/report_group.php path and enqueues it with a
 * ReportSentCallback. Item 1 adds the group to, or removes it from, the "blockgroupid" string set
 * in the activity's SharedPreferences. Blocking also empties the message list, resets the
 * recycler's adapter and blanks the header row held by the view holder. Unblocking reloads the
 * blocked groups and the liked messages.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.R;

public final class GroupBlockDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder viewHolder;

    public GroupBlockDialogListener(Group_Messages_List_Activity activity,
                                    Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;

        // which is the index of the tapped item. Values other than 0 and 1 do nothing.
        if (which == 0) {
            activity.playClickSound();
            // A new FollowersClient provides the OkHttp client for the call and is also handed to
            // ReportSentCallback.
            Group_Messages_List_Activity.FollowersClient task = activity.new FollowersClient();
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getUserId());
            builder.addFormDataPart("group_id", activity.groupId);

            okhttp3.MultipartBody body = builder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl, "groups/report_group.php", requestBuilder);

            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient okhttpClient = task.client;
            com.caverock.androidsvg.j.b(okhttpClient, okhttpClient, request).enqueue(new ReportSentCallback(task));
        } else if (which == 1) {
            activity.playClickSound();
            if (!activity.isBlockedGroup(activity.groupId)) {
                String groupId = activity.groupId;
                HashSet<String> blockedGroups;
                SharedPreferences prefs;
                // The stored set is copied into a new HashSet before groupId is added, rather than
                // changed in place. A HashSet ignores an id that is already present. With no
                // stored key, the set starts empty.
                if (activity.prefs.contains("blockgroupid")) {
                    Collection stored = (Collection) com.google.android.exoplayer2.p0.a(activity.prefs, "blockgroupid");
                    blockedGroups = new HashSet<>(stored);
                    blockedGroups.add(groupId);
                    prefs = activity.prefs;
                } else {
                    blockedGroups = new HashSet<>();
                    blockedGroups.add(groupId);
                    prefs = activity.prefs;
                }

                com.google.android.datatransport.runtime.scheduling.persistence.p.a(prefs, "blockgroupid", blockedGroups);

                activity.loadBlockedGroups();
                // isLoading is reset, and the spinner and add-message button are hidden, so a
                // blocked group shows no loading or posting controls.
                activity.isLoading = false;

                activity.progressBar.setVisibility(View.GONE);
                activity.addMessageButton.setVisibility(View.GONE);

                // messageItems is a static list on the activity class and may be null, so it is
                // cleared only when present.
                ArrayList messages = Group_Messages_List_Activity.messageItems;
                if (messages != null) {
                    messages.clear();
                }

                // A new ConcatAdapter, with the header adapter first and the message adapter
                // second, replaces the recycler's adapter so the emptied list is redrawn under the
                // header.
                RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{activity.headerAdapter, activity.messageAdapter};
                androidx.recyclerview.widget.ConcatAdapter concat = new androidx.recyclerview.widget.ConcatAdapter(adapters);
                activity.recyclerView.setAdapter(concat);

                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder holder = this.viewHolder;
                // Only the "you blocked this group" message stays visible. Every other header text
                // is blanked, and both avatars get the empty drawable and are hidden.
                holder.emptyMessage.setText(activity.getResources().getString(R.string.text_you_blocked_this_group));

                holder.userCountText.setText("");
                holder.postCountText.setText("");
                holder.nextTextButton.setText("");
                holder.descriptionText.setText("");
                holder.groupNameText.setText("");
                holder.groupStatusText.setText("");

                ImageView avatar = holder.groupAvatar;
                avatar.setImageResource(R.drawable.empty);
                ImageView icon = holder.adminAvatar;
                icon.setImageResource(R.drawable.empty);
                avatar.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);

                holder.adminNameText.setText("");
                holder.adminTitleText.setText("");
                holder.hashTagsText.setText("");
                holder.emptyMessage.setVisibility(View.VISIBLE);
            } else {
                String groupId = activity.groupId;
                // The stored set is edited only if the key exists; otherwise nothing is written.
                // apply updates the in-memory preferences at once, so loadBlockedGroups called
                // right after already sees the removal.
                if (activity.prefs.contains("blockgroupid")) {
                    Collection stored = (Collection) com.google.android.exoplayer2.p0.a(activity.prefs, "blockgroupid");
                    HashSet<String> blockedGroups = new HashSet<>(stored);
                    blockedGroups.remove(groupId);
                    activity.prefs.edit().putStringSet("blockgroupid", blockedGroups).apply();
                    activity.loadBlockedGroups();
                }

                // Runs whether or not the key existed.
                activity.loadLikedMessages();
            }
        }
    }
}
