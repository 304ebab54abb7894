/*
 * Handles the response to the group change request held by the delete task. A non-empty JSON array
 * posts p to the activity's UI thread. An empty array, a failed status, bad JSON or a network
 * failure only returns or logs the stack trace.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeCallback implements Callback {
    public final Group_Change_Activity.DeleteGroupTask callback;

    public GroupChangeCallback(Group_Change_Activity.DeleteGroupTask callback){
        this.callback = callback;
    }
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
    @Override
    public final void onResponse(okhttp3.Call call, final Response response) {
        String responseResult;
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                responseResult = response.body() != null ? response.body().string() : "";
            }
            JSONArray json = new JSONArray(new JSONTokener(responseResult));
            // An empty array returns before anything is posted, so the UI does not change.
            if (json.length() == 0){
                return;
            }
            callback.activity.runOnUiThread(new androidx.activity.p(2, this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
