/*
 * Receives the reply to the request sent by Group_Create_Activity.LargeImageUploader and reports
 * the outcome on the activity that uploader holds. onResponse() parses the body as a JSON array
 * and reads "result" from its first object. A bad status, a non-"1" result and a parse error each
 * show the same send-error message, post a runnable to the UI thread and clear
 * permissionRequested. onFailure() does the same for a transport error.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Handles the reply to LargeImageUploader's request. A "result" of "1" in the first object counts as
 * success; any other value shows the send-error toast.
 */
public final class GroupCreateCallback implements okhttp3.Callback {
    /**
     * Supplies, through its activity field, the Group_Create_Activity that every branch below
     * updates.
     */
    public final Group_Create_Activity.LargeImageUploader task;

    public GroupCreateCallback(Group_Create_Activity.LargeImageUploader imageUploader) {
        this.task = imageUploader;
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
                // A missing body becomes an empty string, which the JSONArray constructor rejects
                // with a JSONException, so that case ends in the JSON catch below.
                result = responseBody.string();
            } else {
                result = "";
            }
            JSONArray jsonArray = new JSONArray(new JSONTokener(result));
            // An empty array returns with no message, no runnable and no reset, so
            // permissionRequested keeps whatever value it had.
            if (jsonArray.length() == 0) {
                return;
            }
            // getString throws JSONException when the first object has no "result" key, so such a
            // reply is also handled by the JSON catch.
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                this.task.activity.runOnUiThread(new com.google.android.exoplayer2.ui.x(2, this));
                return;
            } else {
                // Every failure path here, and in onFailure(), ends by setting permissionRequested back to
                // false.
                activity = this.task.activity;
                activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
                activity.runOnUiThread(new com.google.android.exoplayer2.ui.y(1, this));
                activity.permissionRequested = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity = this.task.activity;
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            // Kind 0 of ViewUpdateRunnable makes the activity's progress bar invisible on the UI
            // thread.
            activity.runOnUiThread(new ViewUpdateRunnable(this, 0));
            activity.permissionRequested = false;
        } catch (JSONException e) {
            e.printStackTrace();
            activity = this.task.activity;
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            // Kind 0 of HashTagRunnable also hides the progress bar, so both catch branches leave
            // the UI in the same state.
            activity.runOnUiThread(new HashTagRunnable(this, 0));
            activity.permissionRequested = false;
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
        Group_Create_Activity activity = this.task.activity;
        activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
        activity.runOnUiThread(new androidx.appcompat.app.h(3, this));
        activity.permissionRequested = false;
    }
}
