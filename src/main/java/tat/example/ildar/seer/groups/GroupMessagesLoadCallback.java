/*
 * Parses one page of group messages, returned as a JSON array, and posts each row to the UI thread
 * as a MessageInsertRunnable, in array order. Before the rows are posted, it writes the paging
 * counters on the list activity (hasMore, lastBatchSize, loadedCount, pageSize, totalMessages)
 * from OkHttp's callback thread. After a network failure, a bad status, bad JSON or a full parse,
 * the same closing runnable is posted to the UI thread.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupMessagesLoadCallback implements Callback {

    public final Group_Messages_List_Activity.MessagesLoader holder;

    public GroupMessagesLoadCallback(Group_Messages_List_Activity.MessagesLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        holder.activity.runOnUiThread(new androidx.profileinstaller.m(3, this));
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response){
        Group_Messages_List_Activity.MessagesLoader holder = this.holder;
        try {
            // A non-2xx status closes the response and throws, and the catch below turns that into
            // a printed trace.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            // A null body leaves r empty, and parsing "" as an array throws JSONException, so it
            // is handled like a bad reply.
            String r = "";
            ResponseBody body = response.body();
            if(body != null) {
                r = body.string();
            }
            JSONTokener tokener = new JSONTokener(r);
            JSONArray array = new JSONArray(tokener);
            // An empty page clears hasMore and leaves every counter unchanged.
            if(array.length() == 0){
                holder.activity.hasMore = false;
            } else {
                holder.activity.lastBatchSize = array.length();
                holder.activity.loadedCount = holder.activity.loadedCount + array.length();
                // Once more than 30 messages are loaded, pageSize trails loadedCount by 20: after
                // pages of 25 and 10, loadedCount is 35 and pageSize is 15.
                if (holder.activity.loadedCount > 30) {
                    holder.activity.pageSize = holder.activity.loadedCount - 20;
                }
                for (int i = 0; i < array.length(); i++) {
                    // A missing or mistyped key throws JSONException and ends the loop; rows
                    // already posted stay posted and later rows are dropped.
                    JSONObject object = array.getJSONObject(i);
                    // totalMessages is overwritten for each row, so it ends with the last row's
                    // "rm" value.
                    holder.activity.totalMessages = object.getInt("rm");
                    final int arrayLength = array.length();
                    final String text = object.getString("ms");
                    final int type = object.getInt("mt");
                    final long sender_id = object.getLong("uid");
                    final String sender_name = object.getString("nm");
                    final long number_seconds = object.getLong("ns");
                    final long diff_time = object.getLong("dt");
                    final String message_id = object.getString("mid");
                    final int like_count = object.getInt("lc");
                    final int comment_count = object.getInt("cc");
                    final int repost_count = object.getInt("rc");
                    final int is_shared = object.getInt("is");
                    final int imageCount = object.getInt("ic");
                    final String avatarStatus = object.getString("as");
                    final String bsServer = object.getString("srv");
                    final String uniqueOrigin = object.getString("uo");
                    final String bagroungStatus = object.getString("bs");
                    final int fileSize = object.getInt("fz");
                    final String videoStatus = object.getString("vs");
                    try {
                        // Each runnable carries its row index i and the batch size alongside the
                        // row's fields.
                        holder.activity.runOnUiThread(new MessageInsertRunnable(holder.activity,
                                number_seconds, diff_time, sender_name,
                                text, type, message_id, sender_id, like_count, comment_count,
                                repost_count, is_shared, imageCount, avatarStatus, bsServer,
                                uniqueOrigin, bagroungStatus, fileSize, videoStatus, i,
                                arrayLength));
                    } catch (IndexOutOfBoundsException e) {
                        // A failure while posting one row is printed and the loop goes on with the
                        // next row.
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Runs after success, a parse error or a non-2xx reply; onFailure posts it too.
        holder.activity.runOnUiThread(new androidx.profileinstaller.m(3, this));
    }

}
