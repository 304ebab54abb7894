/*
 * Handles the options dialog for a user's post on two screens: mode 0 serves the city messages
 * screen and any other mode the group comments screen. On both, item 0 plays the click sound and
 * sends a multipart POST report for the selected entry, using an HTTP client from a fresh holder
 * that is also handed to the report callback. Item 1 blocks or unblocks userId, depending on the
 * blocked flag captured when the dialog was built. Other items do nothing. The messages screen
 * keeps its block list in shared preferences under blockuserid here, while the comments screen
 * delegates to its own block and unblock methods.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.ReportCommentCallback;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 casts activity to City_Messages_List_Activity and any other value casts it to
     * Group_Comments_List_Activity, so mode and activity must match.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * State of userId when the dialog opened: true makes item 1 unblock, false makes it block.
     */
    public final boolean blocked;
    public final String userId;

    public DialogOptionClickListener(androidx.appcompat.app.AppCompatActivity activity, boolean blocked, String userId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String userId = this.userId;
        boolean blocked = this.blocked;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        switch (mode) {

            case 0:
                ArrayList messageList = City_Messages_List_Activity.messageItems;
                City_Messages_List_Activity messagesActivity = (City_Messages_List_Activity) activity;
                if (which == 0){
                    messagesActivity.playClickSound();
                    // A new holder is created for each report; its httpClient sends the request,
                    // and the holder is passed to ReportMessageCallback.
                    City_Messages_List_Activity.ClientHolder clientHolder = messagesActivity.new ClientHolder();
                    okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                    formBuilder.setType(okhttp3.MultipartBody.FORM);
                    formBuilder.addFormDataPart("user_id", messagesActivity.getUserId());
                    formBuilder.addFormDataPart("message_id", messagesActivity.selectedMessageId);
                    // The report carries the current user, the selected message id and vipStatus
                    // as text.
                    formBuilder.addFormDataPart("vip_status", String.valueOf(messagesActivity.vipStatus));
                    okhttp3.MultipartBody formBody = formBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), messagesActivity.serverUrl,
                            "cities/messages/report_message.php", requestBuilder);
                    requestBuilder.method("POST", formBody);
                    okhttp3.Request request = requestBuilder.build();
                    com.caverock.androidsvg.j.b(clientHolder.httpClient, clientHolder.httpClient, request).enqueue(new ReportMessageCallback(clientHolder));
                } else if (which == 1) {
                    // Unblocking happens only when the preference exists, since otherwise there is
                    // no stored set to remove from.
                    if (blocked) {
                        if (messagesActivity.preferences.contains("blockuserid")) {
                            // The value obtained for blockuserid is copied into a fresh HashSet,
                            // edited, and stored under the same key with apply, which writes
                            // asynchronously.
                            Set<String> blockedUsers = new HashSet<>((Collection) com.google.android.exoplayer2.p0.a(messagesActivity.preferences, "blockuserid"));
                            blockedUsers.remove(userId);
                            messagesActivity.preferences.edit().putStringSet("blockuserid", blockedUsers).apply();
                            // Every branch that changes the set calls loadBlockedUsers afterwards.
                            messagesActivity.loadBlockedUsers();
                        }
                    } else if (messagesActivity.preferences.contains("blockuserid")) {
                        Set<String> blockedUsers = new HashSet<>((Collection) com.google.android.exoplayer2.p0.a(messagesActivity.preferences, "blockuserid"));
                        blockedUsers.add(userId);
                        com.google.android.datatransport.runtime.scheduling.persistence.p.a(messagesActivity.preferences, "blockuserid", blockedUsers);
                        messagesActivity.loadBlockedUsers();
                    } else {
                        // With no stored set yet, a new set holding only userId is created.
                        Set<String> blockedUsers = new HashSet<>();
                        blockedUsers.add(userId);
                        com.google.android.datatransport.runtime.scheduling.persistence.p.a(messagesActivity.preferences, "blockuserid", blockedUsers);
                        messagesActivity.loadBlockedUsers();
                    }
                } else {
                    messagesActivity.getClass();
                    return;
                }
                return;
            default:
                ArrayList commentList = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) activity;
                if (which == 0){
                    commentsActivity.playClickSound();
                    // Same report flow as mode 0, but the form carries comment_id taken from
                    // deleteMessageId and no VIP status, and it goes to the groups comments
                    // endpoint.
                    Group_Comments_List_Activity.HttpHolderD clientHolder = commentsActivity.new HttpHolderD();
                    okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                    formBuilder.setType(okhttp3.MultipartBody.FORM);
                    formBuilder.addFormDataPart("user_id", commentsActivity.getUserId());
                    formBuilder.addFormDataPart("comment_id", commentsActivity.deleteMessageId);
                    okhttp3.MultipartBody formBody = formBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), commentsActivity.serverBaseUrl,
                            "groups/comments/report_comment.php", requestBuilder);
                    requestBuilder.method("POST", formBody);
                    okhttp3.Request request = requestBuilder.build();
                    com.caverock.androidsvg.j.b(clientHolder.httpClient, clientHolder.httpClient, request).enqueue(new ReportCommentCallback(clientHolder));
                } else if (which == 1) {
                    // On this screen the blocking state is kept by the comments activity, not
                    // here.
                    if (blocked) {
                        commentsActivity.unblockUser(userId);
                    } else {
                        commentsActivity.blockUser(userId);
                    }
                } else {
                    commentsActivity.getClass();
                    return;
                }
                return;
        }
    }
}
