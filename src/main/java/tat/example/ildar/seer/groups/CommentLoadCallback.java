/*
 * Turns a comment-list reply into UI work. Each JSON object in the returned array becomes an
 * AddCommentRunnable posted to the UI thread. An empty array, a non-success status or a parse
 * error each post a com.google.android.exoplayer2.drm.b runnable instead. After each of these
 * outcomes, and also from onFailure, an op runnable is posted as well. Along the way, the
 * activity's commentsOffset and commentText are updated.
 */
package tat.example.ildar.seer.groups;

import io.appmetrica.analytics.impl.op;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CommentLoadCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentsLoader holder;

    public CommentLoadCallback(Group_Comments_List_Activity.CommentsLoader commentsLoader) {
        this.holder = commentsLoader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                if (response.isSuccessful()) {
                    okhttp3.ResponseBody body = response.body();
                    String bodyText = body != null ? body.string() : "";
                    JSONArray jSONArray = new JSONArray(new JSONTokener(bodyText));
                    if (jSONArray.length() != 0) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            // commentsOffset is overwritten for every object, so after the loop it
                            // holds the rm value of the last one.
                            this.holder.outer.commentsOffset = jSONObject.getInt("rm");
                            // Each runnable receives its zero-based position i and the array
                            // length; for three objects the indices are 0, 1 and 2, each with
                            // total 3. uid arrives as a string and is parsed to a long.
                            this.holder.outer.runOnUiThread(new AddCommentRunnable(this.holder.outer, jSONObject.getLong("ns"), jSONObject.getLong("dt"), jSONObject.getString("nm"), jSONObject.getString("ct"), jSONObject.getString("mid"), Long.parseLong(jSONObject.getString("uid")), jSONObject.getInt("lc"), jSONObject.getString("uo"), i, jSONArray.length()));
                        }
                    } else {
                        Group_Comments_List_Activity groupCommentsListActivity = this.holder.outer;
                        groupCommentsListActivity.runOnUiThread(new com.google.android.exoplayer2.drm.b(2, groupCommentsListActivity));
                    }
                    // commentText is cleared only after a successful status, including the
                    // empty-array case; the error paths leave it as it was.
                    this.holder.outer.commentText = "";
                } else {
                    response.close();
                    // This is thrown into the inner catch, so a non-success status ends the same
                    // way as a failed body read.
                    throw new IOException("Unexpected code " + response);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Group_Comments_List_Activity groupCommentsListActivity2 = this.holder.outer;
                groupCommentsListActivity2.runOnUiThread(new com.google.android.exoplayer2.drm.b(2, groupCommentsListActivity2));
            }
        } catch (JSONException e) {
            // A JSONException partway through the loop does not undo the runnables already posted
            // for earlier objects.
            e.printStackTrace();
            Group_Comments_List_Activity groupCommentsListActivity3 = this.holder.outer;
            groupCommentsListActivity3.runOnUiThread(new com.google.android.exoplayer2.drm.b(2, groupCommentsListActivity3));
        }
        // Placed after both try blocks, so it runs after the success path and after each caught
        // error path.
        this.holder.outer.runOnUiThread(new op(2, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        // c prints, then posts the runnable that ends every path through b.
        iOException.printStackTrace();
        this.holder.outer.runOnUiThread(new op(2, this));
    }
}
