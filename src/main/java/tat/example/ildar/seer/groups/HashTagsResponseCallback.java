/*
 * Loads hashtag rows from a JSON array reply. Each object's hi, hn, hlat and hlon strings go to
 * the UI thread in a HashTagAddRunnable, one per object. In four cases a HashTagRunnable with code
 * 1 is posted instead: an empty array, an unsuccessful status, unparsable JSON or a network
 * failure.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class HashTagsResponseCallback implements okhttp3.Callback {
    public final Group_HashTags_List_Activity.HashTagsLoader owner;

    public HashTagsResponseCallback(Group_HashTags_List_Activity.HashTagsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            String body = "";
            // A response that fails isSuccessful() becomes an IOException, which is caught below, printed
            // and reported with the empty-list task.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }

            // A null body leaves the empty string, which fails to parse and ends in the code-1
            // post.
            JSONArray hashTags = new JSONArray(new JSONTokener(body));
            int count = hashTags.length();
            if (count != 0) {
                for (int index = 0; index < hashTags.length(); ++index) {
                    // A missing key in a later object throws after the earlier rows were posted,
                    // so those rows stay and the code-1 task is posted as well. For example, if
                    // the third object lacks hlat, two rows are added and then code 1 runs.
                    // getString turns numeric coordinates into their text form.
                    JSONObject hashTag = hashTags.getJSONObject(index);
                    Group_HashTags_List_Activity activity = this.owner.activity;
                    String id = hashTag.getString("hi");
                    String name = hashTag.getString("hn");
                    String latitude = hashTag.getString("hlat");
                    String longitude = hashTag.getString("hlon");
                    activity.runOnUiThread(new HashTagAddRunnable(activity, id, name, latitude, longitude));
                }
            } else {
                this.owner.activity.runOnUiThread(new HashTagRunnable(this, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.owner.activity.runOnUiThread(new HashTagRunnable(this, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            this.owner.activity.runOnUiThread(new HashTagRunnable(this, 1));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        this.owner.activity.runOnUiThread(new HashTagRunnable(this, 1));
    }
}
