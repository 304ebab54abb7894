/*
 * Receives the comment list for the city comments screen and hands each parsed comment to the UI
 * thread. A failed status, an empty array and malformed JSON all post the same runnable, built
 * with type 1 and the activity. Whichever of these outcomes occurs, onResponse then posts a second
 * runnable that wraps this callback. A transport failure posts only that second runnable.
 */
package tat.example.ildar.seer.cities;

import com.yandex.mobile.ads.impl.N3;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CommentsListCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.CommentsLoader commentsHandler;

    public CommentsListCallback(City_Comments_List_Activity.CommentsLoader commentsLoader) {
        this.commentsHandler = commentsLoader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity.CommentsLoader loadHandler = this.commentsHandler;
        try {
            // A failed status closes the body and is then raised as an IOException, so it takes
            // the same catch path as a read error.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            // A null body becomes the empty string, which org.json rejects with a JSONException,
            // so it ends in the JSON catch branch.
            JSONArray jSONArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (jSONArray.length() == 0) {
                // An empty list gets the same UI step as a failed request.
                loadHandler.activity.runOnUiThread(new com.google.android.exoplayer2.mediacodec.i(1, loadHandler.activity));
            } else {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject commentData = jSONArray.getJSONObject(i);
                    City_Comments_List_Activity commentListActivity = loadHandler.activity;
                    // totalComments is overwritten for each element. With three comments, it ends
                    // holding the "rm" value of the third.
                    commentListActivity.totalComments = commentData.getInt("rm");
                    commentData.getString("mynm");
                    int count = jSONArray.length();
                    String text = commentData.getString("ct");
                    // The author id arrives as a JSON string and is parsed to a long here.
                    long authorId = Long.parseLong(commentData.getString("uid"));
                    String name = commentData.getString("nm");
                    long seconds = commentData.getLong("ns");
                    long date = commentData.getLong("dt");
                    String messageId = commentData.getString("mid");
                    int likeCount = commentData.getInt("lc");
                    String onlineStatus = commentData.getString("uo");
                    // Each comment is added on the UI thread together with its position and the total count
                    commentListActivity.runOnUiThread(new CommentAddRunnable(commentListActivity, seconds, date, name, text,
                            messageId, authorId, likeCount, onlineStatus, i, count));
                }
            }
            // Reached only when parsing finished without an exception, so on errors pendingText keeps
            // its value.
            loadHandler.activity.pendingText = "";
        } catch (IOException e) {
            e.printStackTrace();
            loadHandler.activity.runOnUiThread(new com.google.android.exoplayer2.mediacodec.i(1, loadHandler.activity));
        } catch (JSONException e) {
            e.printStackTrace();
            loadHandler.activity.runOnUiThread(new com.google.android.exoplayer2.mediacodec.i(1, loadHandler.activity));
        }
        // This is posted after every caught outcome of onResponse, and onFailure posts the same
        // runnable, so it runs once per finished request.
        loadHandler.activity.runOnUiThread(new N3(2, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        // A transport failure is logged and ends the load as the other failures do.
        iOException.printStackTrace();
        commentsHandler.activity.runOnUiThread(new N3(2, this));
    }
}
