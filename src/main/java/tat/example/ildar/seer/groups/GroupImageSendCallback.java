/*
 * Handles the server reply to an image upload for a group message. A successful reply must be a
 * JSON array whose first object has result "1"; the upload then continues through uploadLargeImage
 * with the same group id, count, progress bar and image view. Any other result, a non-2xx status,
 * an unreadable or malformed body and a transport failure each update the progress bar through
 * updateProgressOnUiThread and then show the image send error message. An empty array ends the
 * call with no UI change.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupImageSendCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.ImageRetryHolder holder;
    public final ProgressBar progressBar;
    public final String groupId;
    /**
     * Not read here; passed through unchanged to uploadLargeImage together with groupId.
     */
    public final int count;
    public final ImageView imageView;

    public GroupImageSendCallback(Group_Create_Message_Activity.ImageRetryHolder holder, ProgressBar progressBar, String groupId, int count, ImageView imageView) {
        this.holder = holder;
        this.progressBar = progressBar;
        this.groupId = groupId;
        this.count = count;
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ProgressBar progressBar = this.progressBar;
        Group_Create_Message_Activity.ImageRetryHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // The body is closed before throwing so the connection is released; the
                // IOException catch below then reports the error.
                okhttp3.ResponseBody errorBody = response.body();
                if (errorBody != null) {
                    errorBody.close();
                }
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            // Returns without touching the progress bar or showing any message.
            if (array.length() == 0) {
                return;
            }
            // getString throws JSONException when result is missing, which takes the error path;
            // only the text "1" counts as success, so for example "0" takes the else branch.
            if (array.getJSONObject(0).getString("result").equals("1")) {
                // A new ImageUploadHolder is created for each success, and it receives the same
                // progress bar and image view so the next step can finish the UI.
                holder.activity.new ImageUploadHolder().uploadLargeImage(groupId, count, progressBar, imageView);
            } else {
                // Progress is updated before the message, the same order as in every failure path
                // of this class.
                Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
                holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // A transport failure reports the same way as a bad status or an unexpected result.
        e.printStackTrace();
        Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
        holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
    }
}
