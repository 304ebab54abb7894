/*
 * Handles the followed-groups reply on the OkHttp thread. The reply is a JSON array of objects
 * with gi, gn, uc and as keys, and each shown row goes to the UI thread as an
 * AddGroupItemRunnable. An empty array posts the nothing-found text instead. If any object's as
 * equals "0", zeroStatusFound is set and a K1 task with code 4 is posted after the loop. An O task
 * with code 5 is posted last, both after success and after a caught exception.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.K1;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsListCallback implements okhttp3.Callback {
    public final Groups_List_Activity.FollowedGroupsLoader owner;

    public GroupsListCallback(Groups_List_Activity.FollowedGroupsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A null body leaves the empty string, which JSONArray rejects with a JSONException.
            String body = "";
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }

            JSONArray groups = new JSONArray(new JSONTokener(body));
            if (groups.length() != 0) {
                int index = 0;

                while (true) {
                    if (index >= groups.length()) {
                        if (this.owner.activity.zeroStatusFound) {
                            Groups_List_Activity activity = this.owner.activity;
                            activity.runOnUiThread(new K1(4, activity));
                        }
                        break;
                    }

                    JSONObject group = groups.getJSONObject(index);
                    // Objects whose gi reads as the string "null" get no row, but their as flag is
                    // still checked below.
                    if (!group.getString("gi").equals("null")) {
                        Groups_List_Activity activity = this.owner.activity;
                        String groupId = group.getString("gi");
                        String groupName = group.getString("gn");
                        int userCount = group.getInt("uc");
                        int total = groups.length();
                        // Rows are posted one at a time, so some can appear before parsing ends.
                        // For example, a three-element array posts index 0, 1 and 2, each with
                        // total 3.
                        activity.runOnUiThread(new AddGroupItemRunnable(activity, userCount, 0, groupId, groupName, index, total));
                    }

                    if (group.getString("as").equals("0")) {
                        // Nothing here sets the flag back to false, so a true value left from an
                        // earlier response also leads to the K1 post.
                        this.owner.activity.zeroStatusFound = true;
                    }

                    ++index;
                }
            } else {
                Groups_List_Activity activity = this.owner.activity;
                String text = activity.getResources().getString(R.string.nothing_found_text);
                activity.runOnUiThread(new com.google.firebase.components.j(activity, 1, text));
            }

            // Reached only when parsing succeeds. After a caught exception, loading keeps its
            // previous value.
            this.owner.activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted after success and after a caught IOException or JSONException alike.
        this.owner.activity.runOnUiThread(new com.google.firebase.messaging.O(5, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // A network failure only prints the trace: no task is posted and loading is not reset.
        e.printStackTrace();
    }
}
