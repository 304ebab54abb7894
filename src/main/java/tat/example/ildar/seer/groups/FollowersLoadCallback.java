/*
 * Handles the HTTP response for a page of followers by parsing the body as a JSON array. It posts
 * one FollowerAddRunnable per object to the UI thread, or a toast with the nothing-found text when
 * the array is empty. onFailure posts m to the UI thread, and onResponse posts m after its try
 * block whatever the outcome.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class FollowersLoadCallback implements Callback {
    public final Group_Followers_List_Activity.FollowerLoader loader;

    public FollowersLoadCallback(Group_Followers_List_Activity.FollowerLoader loader){
        this.loader = loader;
    }
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        loader.activity.runOnUiThread(new androidx.profileinstaller.m(2, this));
    }
    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String responseResult;
        try {
            // A non-success status is closed and rethrown as an IOException, so it reaches the
            // catch below like a read error, and loading is then left unchanged.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                responseResult = response.body() != null ? response.body().string() : "";
            }
            JSONArray json = new JSONArray(new JSONTokener(responseResult));
            Log.d("hhhh", "" + json);
            if (json.length() != 0) {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject followerInfo = json.getJSONObject(i);
                    // Each object overwrites totalCount, so it ends with the last object's "rm". A
                    // missing key throws JSONException after earlier rows have already been
                    // posted.
                    loader.activity.totalCount = followerInfo.getInt("rm");
                    // The index i and the array length let FollowerAddRunnable recognise the first
                    // row (0) and the last row (length - 1).
                    loader.activity.runOnUiThread(new FollowerAddRunnable(loader.activity, followerInfo.getString("id"), followerInfo.getString("name"), followerInfo.getString("uo"), i, json.length(), followerInfo.getInt("number")));
                }
            }
            else {
                loader.activity.runOnUiThread(new FollowersToastRunnable(loader.activity, loader.activity.getResources().getString(R.string.nothing_found_text)));
            }
            Log.d("ttt", String.valueOf(json));
            loader.activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loader.activity.runOnUiThread(new androidx.profileinstaller.m(2, this));
    }
}
