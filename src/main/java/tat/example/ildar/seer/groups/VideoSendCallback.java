/*
 * Handles the server reply to a video upload for a new group message. A JSON array whose first
 * object has result "1" updates the progress bar and posts two Runnables to the UI thread, one for
 * the thumbnail view and one for the preview view. Any other result, a non-2xx status and a read
 * or parse error show the video send error message. A transport failure is only logged under the
 * tag ggg, with no message or progress update, and an empty array does nothing.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ViewUpdateRunnable;

public final class VideoSendCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.VideoUploadHolder holder;
    public final ProgressBar progressBar;
    public final ImageView thumbnailView;
    public final ImageView previewView;

    public VideoSendCallback(Group_Create_Message_Activity.VideoUploadHolder holder, ProgressBar progressBar, ImageView thumbnailView, ImageView previewView) {
        this.holder = holder;
        this.progressBar = progressBar;
        this.thumbnailView = thumbnailView;
        this.previewView = previewView;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Message_Activity.VideoUploadHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // The body is closed, when present, before throwing so the connection is released
                // and the catch shows the error message.
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            if (array.length() == 0) {
                return;
            }
            // Unlike the image callbacks, the progress bar is updated only on success; error paths
            // show a message and leave it as is.
            if (array.getJSONObject(0).getString("result").equals("1")) {
                Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, this.progressBar);
                // Both Runnables are posted after the progress update, each with one of the two
                // image views captured at construction.
                holder.activity.runOnUiThread(new ViewUpdateRunnable(1, this.thumbnailView));
                holder.activity.runOnUiThread(new com.google.android.exoplayer2.source.F(4, this.previewView));
            } else {
                holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // Logs the exception text at debug level in addition to the stack trace; the user sees
        // nothing.
        Log.d("ggg", e.toString());
    }
}
