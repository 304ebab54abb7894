/*
 * Handles the reply to a feed page request. A successful body is parsed as a JSON array, the
 * activity's paging counters are updated, and each post object becomes a FeedPostInsertTask posted
 * to the UI thread in array order. A finished page, an empty page, an HTTP error and a JSON error
 * all end the same way as a failed call.
 */
package tat.example.ildar.seer.feed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PostsLoadCallback implements okhttp3.Callback {
    public final Feed_Posts_List_Activity.FeedLoader owner;
    public PostsLoadCallback(Feed_Posts_List_Activity.FeedLoader owner) { this.owner = owner; }
    /**
     * A failed call is logged, then posts the same runnable that ends every response.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new androidx.appcompat.app.h(2, this));
    }
    @Override public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A missing body becomes an empty string, which JSONArray rejects with a
                // JSONException that is caught below.
                String responseData = body != null ? body.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseData));
                // An empty page clears loading, the only place in this file that sets it false,
                // and leaves pageOffset and loadedCount unchanged.
                if (jsonArray.length() == 0) {
                    owner.activity.loading = false;
                } else {
                    // pageOffset holds the size of the latest page only, while loadedCount
                    // accumulates across pages.
                    owner.activity.pageOffset = jsonArray.length();
                    owner.activity.loadedCount += jsonArray.length();
                    // Once more than 70 posts are loaded, positionThreshold trails the total by
                    // 29. With pages of 40 the total goes from 40 to 80, so the second page sets
                    // it to 51; at exactly 70 it is left as before.
                    if (owner.activity.loadedCount > 70) {
                        owner.activity.positionThreshold = owner.activity.loadedCount - 29;
                    }
                    for (int counter = 0; counter < jsonArray.length(); counter++) {
                        // Each key is read with a getter that throws JSONException when the key is
                        // absent or of the wrong type, which ends the loop; tasks already posted
                        // for earlier items stay queued.
                        JSONObject item = jsonArray.getJSONObject(counter);
                        int totalContacts = jsonArray.length();
                        String mediaServer = item.getString("ms");
                        String groupId = item.getString("gi");
                        String groupName = item.getString("gn");
                        int messageType = item.getInt("mt");
                        long dateStarted = item.getLong("ns");
                        long dateEnds = item.getLong("dt");
                        String messageId = item.getString("mid");
                        int likeCount = item.getInt("lc");
                        int commentCount = item.getInt("cc");
                        int repostCount = item.getInt("rc");
                        int imageStatus = item.getInt("is");
                        int imageCount = item.getInt("ic");
                        String serverId = item.getString("srv");
                        String urlPie = item.getString("bs");
                        int sizeFile = item.getInt("fz");
                        String videoStatus = item.getString("vs");
                        try {
                            Feed_Posts_List_Activity activity = owner.activity;
                            FeedPostInsertTask insertTask = new FeedPostInsertTask(
                                activity, dateStarted, dateEnds, groupId, groupName,
                                mediaServer, messageType, messageId, likeCount, commentCount,
                                repostCount, imageStatus, imageCount, serverId, urlPie,
                                sizeFile, videoStatus, counter, totalContacts
                            );
                            // Each task gets its index and the page size, and runOnUiThread queues
                            // the tasks in array order.
                            activity.runOnUiThread(insertTask);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Closing the response before throwing releases it. The IOException is caught just
                // below, so an HTTP error goes through the same logging and closing runnable as
                // the other errors.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after every caught outcome: an empty page, an inserted page, an HTTP error or a
        // JSON error.
        owner.activity.runOnUiThread(new androidx.appcompat.app.h(2, this));
    }
}
