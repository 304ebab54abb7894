/*
 * Handles a server reply for an image upload made through an ImageUploadHolder. A JSON array whose
 * first object has result "1" posts an ImageLoadRunnable to the UI thread with this callback, the
 * progress bar and the image view. Any other result, a non-2xx status and a read or JSON error
 * show the image send error message and then update the progress bar; a transport failure does the
 * same two steps in the opposite order. An empty array changes nothing.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupImageUploadCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.ImageUploadHolder holder;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public GroupImageUploadCallback(Group_Create_Message_Activity.ImageUploadHolder holder, ProgressBar progressBar, ImageView imageView) {
        this.holder = holder;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ProgressBar progressBar = this.progressBar;
        Group_Create_Message_Activity.ImageUploadHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // The body is closed, when present, before throwing so the connection is released
                // and the IOException catch reports the error.
                if (response.body() != null) response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            // An empty array leaves the progress bar and message untouched.
            if (array.length() == 0) {
                return;
            }
            // A missing result key throws JSONException and ends in the error branch; only the
            // text "1" counts as success.
            if (array.getJSONObject(0).getString("result").equals("1")) {
                // The UI change on success runs on the UI thread through ImageLoadRunnable, which
                // gets this callback along with the progress bar and image view.
                holder.activity.runOnUiThread(new ImageLoadRunnable(this, progressBar, this.imageView));
            } else {
                // Here the message comes first and the progress update second, as in both catch
                // blocks; onFailure uses the reverse order.
                holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
                Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
            Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
            Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // A transport failure is reported with the same message and progress update as a failed
        // result.
        e.printStackTrace();
        Group_Create_Message_Activity.updateProgressOnUiThread(holder.activity, progressBar);
        holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
    }
}
