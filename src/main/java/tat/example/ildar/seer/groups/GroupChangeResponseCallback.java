/*
 * Handles the server reply to a group change request. A successful reply is parsed as a JSON
 * array, and if it has any element the activity's compressed flag picks the next step: an upload
 * through a new GroupChangeLoader, or a Runnable posted to the UI thread. A non-2xx status, a body
 * read error and a transport failure all post the same UI Runnable, while a JSON parse error posts
 * a different one.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.n3;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeResponseCallback implements okhttp3.Callback {
    public final Group_Change_Activity.GroupChangeHolder holder;

    public GroupChangeResponseCallback(Group_Change_Activity.GroupChangeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Change_Activity.GroupChangeHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // Closed here because the IOException path below never reads or closes the body.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            // A missing body becomes an empty string, which JSONArray then rejects with a
            // JSONException, sending control to the parse-error branch.
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            // An empty array does nothing.
            if (array.length() != 0) {
                // The value is not kept; the call only makes a first element that is not a JSON
                // object raise JSONException and take the parse-error branch.
                array.getJSONObject(0);
                Group_Change_Activity activity = holder.activity;
                // true starts an upload through a fresh GroupChangeLoader; false only posts a
                // Runnable to the UI thread.
                if (activity.compressed) {
                    Group_Change_Activity.GroupChangeLoader.upload(activity.new GroupChangeLoader());
                } else {
                    activity.runOnUiThread(new n3(3, activity));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new androidx.activity.l(4, this));
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new com.google.android.material.timepicker.d(3, this));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // A transport failure posts the same Runnable as a bad status or read error.
        e.printStackTrace();
        this.holder.activity.runOnUiThread(new androidx.activity.l(4, this));
    }
}
