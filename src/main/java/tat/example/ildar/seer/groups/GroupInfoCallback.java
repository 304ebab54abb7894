/*
 * Handles the reply to a message-load request for the Group_Comments_List_Activity reached through
 * holder.outer. A successful reply is parsed as a JSON array, and its first object is copied field
 * by field into the activity on the OkHttp thread. After that, bindMessage is posted to the UI
 * thread. Failures and handled errors end by hiding loadingProgressBar on the UI thread.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;
import android.view.View;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupInfoCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.MessageLoader holder;

    public GroupInfoCallback(Group_Comments_List_Activity.MessageLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // On a network failure the user gets the no-network message and the spinner is hidden, and
        // no activity field changes.
        holder.outer.showMessage(holder.outer.getResources().getString(R.string.toast_not_network));
        holder.outer.runOnUiThread(() -> holder.outer.loadingProgressBar.setVisibility(View.INVISIBLE));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                // A non-success status closes the body and throws. The inner catch swallows that
                // exception, so control falls through to the final spinner hide.
                if (!response.isSuccessful()) {
                    if (response.body() != null) response.body().close();
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody rb = response.body();
                // A null body becomes an empty string, which the JSONArray constructor rejects
                // with a JSONException that is caught below.
                final String myResponse = rb != null ? rb.string() : "";
                final JSONArray jsonarray = new JSONArray(new JSONTokener(myResponse));
                // An empty array means nothing was found, so the not-found message is shown and no
                // field is touched.
                if (jsonarray.length() == 0) {
                    holder.outer.showMessage(holder.outer.getResources().getString(R.string.message_dont_find));
                    holder.outer.runOnUiThread(() -> holder.outer.loadingProgressBar.setVisibility(View.INVISIBLE));
                } else {
                    final JSONObject jsonobject = jsonarray.getJSONObject(0);
                    // Only the first object is read. If a key is missing, its getter throws
                    // JSONException: the fields set so far stay assigned and bindMessage is
                    // skipped.
                    holder.outer.messageText = jsonobject.getString("ms");
                    holder.outer.themeId = jsonobject.getInt("mt");
                    holder.outer.createdAtSeconds = jsonobject.getLong("ns");
                    holder.outer.server_time_seconds = jsonobject.getLong("dt");
                    holder.outer.authorId = jsonobject.getString("uid");
                    holder.outer.authorName = jsonobject.getString("nm");
                    holder.outer.likeCount = jsonobject.getInt("lc");
                    holder.outer.repostCount = jsonobject.getInt("rc");
                    holder.outer.layoutVariant = jsonobject.getInt("is");
                    holder.outer.imageCount = jsonobject.getInt("ic");
                    holder.outer.groupId = jsonobject.getString("gi");
                    holder.outer.extraText = jsonobject.getString("aui");
                    holder.outer.videoBaseUrl = jsonobject.getString("srv");
                    holder.outer.senderType = jsonobject.getString("ams");
                    holder.outer.groupTitle = jsonobject.getString("gn");
                    holder.outer.onlineStatus = jsonobject.getString("uo");
                    holder.outer.blurStatus = jsonobject.getString("bs");
                    holder.outer.spareNumber = jsonobject.getInt("ubs");
                    holder.outer.videoStatus = jsonobject.getString("vs");

                    // Every field is assigned before this is posted, so bindMessage reads the
                    // complete set.
                    holder.outer.runOnUiThread(() -> {
                        holder.outer.bindMessage();
                    });
                    Log.d("uuu67", holder.outer.videoBaseUrl);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.outer.runOnUiThread(() -> holder.outer.loadingProgressBar.setVisibility(View.INVISIBLE));

    }
}
