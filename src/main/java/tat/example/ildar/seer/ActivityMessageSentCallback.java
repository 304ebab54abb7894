/*
 * OkHttp callback for Main_Activity's comment-delete request. A successful body that is a
 * non-empty JSON array shows the sent toast, posts a task to the UI thread and clears
 * pendingDeleteId. It then reloads markers around the stored map centre unless marker updates are
 * blocked or paused. Failures and parse errors are only printed.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class ActivityMessageSentCallback implements Callback {
    public final Main_Activity.CommentDeleteRequest owner;

    public ActivityMessageSentCallback(Main_Activity.CommentDeleteRequest commentDeleteRequest) {
        this.owner = commentDeleteRequest;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        Main_Activity.CommentDeleteRequest commentDeleteRequest = this.owner;
        try {
            if (!response.isSuccessful()) {
                // No finally block closes the response on this path, so it is closed before the
                // throw, which the IOException handler below catches.
                response.close();
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() == 0) {
                return;
            } else {
                commentDeleteRequest.mainActivity.showToast(commentDeleteRequest.mainActivity.getResources().getString(R.string.toast_del_message_sended_text));
                commentDeleteRequest.mainActivity.runOnUiThread(new com.google.android.exoplayer2.source.E(2, commentDeleteRequest.mainActivity));
                // Cleared whenever the server returns rows, even when the marker reload below is
                // skipped.
                commentDeleteRequest.mainActivity.pendingDeleteId = "";
                if (!commentDeleteRequest.mainActivity.markerUpdateBlocked && !commentDeleteRequest.mainActivity.markerUpdatePaused) {
                    Main_Activity.MarkerTask markerTask = commentDeleteRequest.mainActivity.new MarkerTask();
                    Main_Activity main_Activity = commentDeleteRequest.mainActivity;
                    Main_Activity.MarkerTask.load(markerTask, main_Activity.mapLatitude, main_Activity.mapLongitude);
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
