/*
 * Reads the group's editable info from a JSON array response into fields of the change activity
 * (mirrorUrl, tempString, snippet, ownerId and title) and posts z2 to the UI thread once per
 * object. onFailure posts t, and onResponse posts t after every outcome.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.z2;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupEditInfoCallback implements Callback {
    public final Group_Change_Activity.GroupInfoClientHolder callback;

    public GroupEditInfoCallback(Group_Change_Activity.GroupInfoClientHolder callback){
        this.callback = callback;
    }
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        callback.activity.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.t(4, this));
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
            // With several objects, each one overwrites the same activity fields, so the last
            // object's values remain. An empty array changes no field, and only the trailing t
            // runs.
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);
                // Values read without assignment still require their keys to be present
                jsonObject.getString("mynm");
                // A missing key throws JSONException partway through an object: fields assigned
                // before it keep their new values, later ones keep their old values, and z2 is not
                // posted for that object.
                callback.activity.mirrorUrl = jsonObject.getString("gn");
                jsonObject.getString("gts");
                jsonObject.getString("gvs");
                callback.activity.tempString = jsonObject.getString("gd");
                jsonObject.getString("ows");
                callback.activity.snippet = jsonObject.getString("sas");
                jsonObject.getString("aui");
                callback.activity.ownerId = jsonObject.getString("gae");
                callback.activity.title = jsonObject.getString("gaai");
                callback.activity.runOnUiThread(new z2(3, callback.activity));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is posted after every outcome of this method, including parse failures, and by
        // onFailure too.
        callback.activity.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.t(4, this));
    }
}
