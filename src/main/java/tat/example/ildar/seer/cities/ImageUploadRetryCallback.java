/*
 * Handles the reply to the small-image upload that CreateMessageCallback starts. When the first
 * object of the reply has result "1", it starts the large-image upload with a new
 * LargeImageUploader, so the second upload begins only after the first succeeds. Any other result,
 * a bad status, malformed JSON or a transport failure shows the image error toast. An empty array
 * does nothing.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageUploadRetryCallback implements okhttp3.Callback {
    public final City_Create_Message_Activity.SmallImageUploader retryTask;

    public ImageUploadRetryCallback(City_Create_Message_Activity.SmallImageUploader smallImageUploader) {
        this.retryTask = smallImageUploader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Create_Message_Activity.SmallImageUploader retryTask = this.retryTask;
        try {
            // A failed status closes the body and is raised as an IOException, so it ends in the
            // toast of the catch branch.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jSONArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (jSONArray.length() != 0) {
                // A reply of [{"result":"1"}] starts the large upload. A reply of [{"result":"0"}]
                // shows the error toast, and no large upload runs.
                if (jSONArray.getJSONObject(0).getString("result").equals("1")) {
                    City_Create_Message_Activity.LargeImageUploader.uploadLargeImage(retryTask.activity.new LargeImageUploader());
                } else {
                    retryTask.activity.showMessage(retryTask.activity.getResources().getString(R.string.image_has_been_error_sended));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            retryTask.activity.showMessage(retryTask.activity.getResources().getString(R.string.image_has_been_error_sended));
        } catch (JSONException e2) {
            e2.printStackTrace();
            retryTask.activity.showMessage(retryTask.activity.getResources().getString(R.string.image_has_been_error_sended));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        this.retryTask.activity.showMessage(this.retryTask.activity.getResources().getString(R.string.image_has_been_error_sended));
    }
}
