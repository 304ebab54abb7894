/*
 * Copies the group header data from the server's JSON reply into the Group_Messages_List_Activity
 * held by GroupInfoLoader. onResponse() takes strings and counts from the first array element,
 * stores them in the activity's fields and posts a header-update runnable to the UI thread. Both
 * onResponse() and onFailure() end by posting the same follow-up runnable, so that step runs
 * whether the request succeeded, failed, or returned no data.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupHeaderInfoCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.GroupInfoLoader task;

    public GroupHeaderInfoCallback(Group_Messages_List_Activity.GroupInfoLoader groupInfoLoader) {
        this.task = groupInfoLoader;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                okhttp3.ResponseBody responseBody = response.body();
                // A missing body becomes "", which the JSONArray constructor rejects with a
                // JSONException that is caught below.
                String result = responseBody != null ? responseBody.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    Group_Messages_List_Activity activity = task.activity;
                    // Each getString or getInt throws JSONException on a missing key, so a reply
                    // that lacks a later key leaves the fields before it assigned and skips the
                    // rest.
                    activity.userName = jsonObject.getString("mynm");
                    activity.groupName = jsonObject.getString("gn");
                    String touristSetting = jsonObject.getString("gts");
                    String viewSetting = jsonObject.getString("gvs");
                    activity.groupDescription = jsonObject.getString("gd");
                    activity.openWallSetting = jsonObject.getString("ows");
                    activity.adminFlag = jsonObject.getString("sas");
                    activity.adminId = jsonObject.getString("aui");
                    activity.adminName = jsonObject.getString("an");
                    activity.unreadCount = jsonObject.getInt("uc");
                    activity.messageCount = jsonObject.getInt("mc");

                    // Negative counts from the server are clamped to zero, e.g. "uc": -3 leaves
                    // unreadCount at 0.
                    if (activity.unreadCount < 0) activity.unreadCount = 0;
                    if (activity.messageCount < 0) activity.messageCount = 0;

                    // finish() does not stop this method, so a "gvs" of "0" still posts the
                    // runnable below.
                    if (jsonObject.getString("gvs").equals("0")) {
                        activity.finish();
                    }

                    activity.runOnUiThread(new androidx.appcompat.widget.u0(4, activity));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        // This sits after the try, so it is posted whether parsing succeeded, threw, or found an
        // empty array.
        task.activity.runOnUiThread(new androidx.appcompat.widget.v0(4, this));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
        task.activity.runOnUiThread(new androidx.appcompat.widget.v0(4, this));
    }
}
