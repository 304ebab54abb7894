/*
 * Handles a groups-list reply on the OkHttp thread. It posts one AddGroupItemRunnable per array
 * object to the UI thread, with no filter on gi. An empty array posts the nothing-found text
 * instead. Any object whose as is "0" sets zeroStatusFound, and if that flag is true after the
 * last object, a b task with code 4 is posted. A c task with code 4 is posted last, after success
 * or a caught exception.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsRefreshCallback implements okhttp3.Callback {
    public final Groups_List_Activity.MyGroupsLoader owner;

    public GroupsRefreshCallback(Groups_List_Activity.MyGroupsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            String body = "";
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody responseBody = response.body();
            // A null body leaves the empty string, which fails in JSONArray with a JSONException.
            if (responseBody != null) {
                body = responseBody.string();
            }

            JSONArray groups = new JSONArray(new JSONTokener(body));
            if (groups.length() != 0) {
                int index = 0;

                while (true) {
                    if (index >= groups.length()) {
                        // The flag is checked once, only after the last object has been handled.
                        if (this.owner.activity.zeroStatusFound) {
                            Groups_List_Activity activity = this.owner.activity;
                            activity.runOnUiThread(new com.google.android.exoplayer2.drm.b(4, activity));
                        }
                        break;
                    }

                    // A missing gi, gn, uc or as throws JSONException. That skips the flag check
                    // and the loading reset, and rows already posted stay.
                    JSONObject group = groups.getJSONObject(index);
                    Groups_List_Activity activity = this.owner.activity;
                    String groupId = group.getString("gi");
                    String groupName = group.getString("gn");
                    int userCount = group.getInt("uc");
                    int total = groups.length();

                    // A row is posted before its as key is read. An object that lacks only as is
                    // therefore still shown, and then the loop ends with a JSONException.
                    activity.runOnUiThread(new AddGroupItemRunnable(activity, userCount, 0, groupId, groupName, index, total));
                    if (group.getString("as").equals("0")) {
                        // The flag is only ever set to true in this method, so a true value from
                        // an earlier response stays.
                        this.owner.activity.zeroStatusFound = true;
                    }

                    ++index;
                }
            } else {
                Groups_List_Activity activity = this.owner.activity;
                String text = activity.getResources().getString(R.string.nothing_found_text);
                activity.runOnUiThread(new com.google.firebase.components.j(activity, 1, text));
            }

            // Reached only on success. After an exception, loading is left unchanged.
            this.owner.activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Queued after success and after a caught exception alike. onFailure posts nothing.
        this.owner.activity.runOnUiThread(new com.google.android.exoplayer2.drm.c(4, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
