/*
 * Handles the reply to the large-image upload from the message-creation screen. When the first
 * object of the reply has result "1", a runnable that wraps this callback is posted to the UI
 * thread. Any other result, a bad status or malformed JSON shows the image error toast and
 * dismisses the upload's progress dialog. An empty array leads to no UI step here.
 */
package tat.example.ildar.seer.cities;

import com.yandex.mobile.ads.impl.X2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageUploadCallback implements okhttp3.Callback {
    public final City_Create_Message_Activity.LargeImageUploader uploadTask;

    public ImageUploadCallback(City_Create_Message_Activity.LargeImageUploader largeImageUploader) {
        this.uploadTask = largeImageUploader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Create_Message_Activity.LargeImageUploader uploadTask = this.uploadTask;
        try {
            // A failed status closes the body and is raised as an IOException, so the error toast
            // and dismissal in the catch run.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jSONArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (jSONArray.length() != 0) {
                // With {"result":"1"} the success runnable is posted. With {"result":"0"} or any
                // other value, the error toast and dismissal follow.
                if (jSONArray.getJSONObject(0).getString("result").equals("1")) {
                    uploadTask.activity.runOnUiThread(new X2(2, this));
                } else {
                    uploadTask.activity.showMessage(uploadTask.activity.getResources().getString(R.string.image_has_been_error_sended));
                    City_Create_Message_Activity.dismissDialog(uploadTask.activity, uploadTask.progressDialog);
                }
            }
        } catch (IOException e) {
            // Both catch branches do the same as a non-"1" result: toast first, then dismissal.
            e.printStackTrace();
            uploadTask.activity.showMessage(uploadTask.activity.getResources().getString(R.string.image_has_been_error_sended));
            City_Create_Message_Activity.dismissDialog(uploadTask.activity, uploadTask.progressDialog);
        } catch (JSONException e2) {
            e2.printStackTrace();
            uploadTask.activity.showMessage(uploadTask.activity.getResources().getString(R.string.image_has_been_error_sended));
            City_Create_Message_Activity.dismissDialog(uploadTask.activity, uploadTask.progressDialog);
        }
    }

    /**
     * On transport failure the dialog is dismissed before the error toast. In onResponse() the toast comes
     * first.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        City_Create_Message_Activity.dismissDialog(this.uploadTask.activity, this.uploadTask.progressDialog);
        this.uploadTask.activity.showMessage(this.uploadTask.activity.getResources().getString(R.string.image_has_been_error_sended));
    }
}
