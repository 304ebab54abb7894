package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.N2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.ActionRunnable;

/**
 * Handles the reply to SmallImageUploader's request. A "result" of "1" starts the next step; anything
 * else shows the send-error toast.
 */
public final class GroupCreateUploadCallback implements okhttp3.Callback {
    public final Group_Create_Activity.SmallImageUploader task;

    public GroupCreateUploadCallback(Group_Create_Activity.SmallImageUploader imageUploadTask) {
        this.task = imageUploadTask;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        String result;
        Group_Create_Activity activity;
        try {
            // A false isSuccessful() is thrown into the IOException branch, so it gets the same toast and
            // reset as a failed result.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                result = responseBody.string();
            } else {
                result = "";
            }
            JSONArray jsonArray = new JSONArray(new JSONTokener(result));
            // An empty array returns with no toast, and permissionRequested is left unchanged.
            if (jsonArray.length() == 0) {
                return;
            }
            // A missing first object or "result" key throws JSONException and ends in the
            // JSONException branch.
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                // On success a new LargeImageUploader bound to the same activity is started, and
                // permissionRequested is not touched on this path.
                this.task.activity.new LargeImageUploader().uploadLargeImage();
                return;
            } else {
                // Every failure path here, and in onFailure(), ends by setting permissionRequested back to
                // false.
                activity = this.task.activity;
                activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
                activity.runOnUiThread(new com.google.android.exoplayer2.ui.C(2, this));
                activity.permissionRequested = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity = this.task.activity;
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new com.google.android.exoplayer2.ui.D(1, this));
            activity.permissionRequested = false;
        } catch (JSONException e) {
            e.printStackTrace();
            activity = this.task.activity;
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new ActionRunnable(1, this));
            activity.permissionRequested = false;
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
        Group_Create_Activity activity = this.task.activity;
        activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
        activity.runOnUiThread(new N2(2, this));
        activity.permissionRequested = false;
    }
}
