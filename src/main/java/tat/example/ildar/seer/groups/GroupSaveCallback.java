/*
 * Handles the response to a group save. When the first object's "result" equals "1", a new
 * LargeImageUploader upload starts. Every other outcome shows the error toast, posts a runnable to
 * the UI thread and sets loading to false: i for a network failure, m for an empty array or
 * another result, HideViewRunnable for an IOException and y2 for a JSONException.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.y2;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupSaveCallback implements Callback {
    public final Group_Change_Activity.GroupChangeLoader callback;

    public GroupSaveCallback(Group_Change_Activity.GroupChangeLoader callback){
        this.callback = callback;
    }
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
        com.google.android.exoplayer2.mediacodec.i toastHideCallback = new com.google.android.exoplayer2.mediacodec.i(2, this);
        callback.activity.runOnUiThread(toastHideCallback);
        callback.activity.loading = false;
    }
    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String responseResult;
        try {
            // A non-success status closes the response and throws, which lands in the IOException
            // catch, where HideViewRunnable hides the progress bar.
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
                callback.activity.runOnUiThread(new com.google.android.exoplayer2.ui.m(1, this));
                callback.activity.loading = false;
                return;
            }
            // Only the first element decides, so [{"result":"1"},{"result":"0"}] still starts the
            // upload. This branch leaves loading as it is.
            if (json.getJSONObject(0).getString("result").equals("1")){
                Group_Change_Activity.LargeImageUploader.upload(callback.activity.new LargeImageUploader());
            } else {
                callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
                Runnable toastHideCallback = new com.google.android.exoplayer2.ui.m(1, this);
                callback.activity.runOnUiThread(toastHideCallback);
                callback.activity.loading = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
            Runnable toastHideCallback = new HideViewRunnable(this);
            callback.activity.runOnUiThread(toastHideCallback);
            callback.activity.loading = false;
        }
        catch (JSONException e) {
            e.printStackTrace();
            callback.activity.showToast(callback.activity.getResources().getString(R.string.image_has_been_error_sended));
            Runnable toastHideCallback = new y2(1, this);
            callback.activity.runOnUiThread(toastHideCallback);
            callback.activity.loading = false;
        }
    }
}
