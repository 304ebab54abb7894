/*
 * Handles the response to an image upload. When the first object's "result" equals "1", d is
 * posted to the UI thread. A network failure, an empty array, another result, a non-success status
 * or bad JSON instead shows the error toast, posts a runnable and sets loading to false.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.N5;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageSendCallback implements Callback {
    public final Group_Change_Activity.LargeImageUploader callback;

    public ImageSendCallback(Group_Change_Activity.LargeImageUploader callback){
        this.callback = callback;
    }
    /**
     * The network-failure path posts N5. The response paths post s for an empty array or another
     * result, ui.d for an IOException and H0 for a JSONException.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
        N5 toastHideCallback = new N5(1, this);
        callback.activity.runOnUiThread(toastHideCallback);
        callback.activity.loading = false;
    }
    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String responseResult;
        try {
            // A non-success status is closed and rethrown, so it is handled by the IOException
            // catch below.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                responseResult = response.body() != null ? response.body().string() : "";
            }

            JSONArray json = new JSONArray(new JSONTokener(responseResult));
            // An empty array shows the error toast and clears loading.
            if (json.length() == 0){
                callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
                callback.activity.runOnUiThread(new androidx.activity.s(4, this));
                callback.activity.loading = false;
                return;
            }
            // Only the first element decides. For example, [{"result":"1"}] posts d and leaves
            // loading unchanged, while [{"result":"0"}] takes the error branch.
            if (json.getJSONObject(0).getString("result").equals("1")){
                callback.activity.runOnUiThread(new androidx.core.widget.d(5, this));
            } else {
                callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
                Runnable toastHideCallback = new androidx.activity.s(4, this);
                callback.activity.runOnUiThread(toastHideCallback);
                callback.activity.loading = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
            Runnable toastHideCallback = new com.google.android.exoplayer2.ui.d(1, this);
            callback.activity.runOnUiThread(toastHideCallback);
            callback.activity.loading = false;
        }
        catch (JSONException e) {
            e.printStackTrace();
            callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
            Runnable toastHideCallback = new com.yandex.mobile.ads.impl.H0(4, this);
            callback.activity.runOnUiThread(toastHideCallback);
            callback.activity.loading = false;
        }
    }
}
