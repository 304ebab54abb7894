/*
 * Handles the reply to a hashtag fetch for the map screen. A successful body is parsed as a JSON
 * array. When that array is not empty, a task is posted to the activity's UI thread. Network
 * failures, a failed status and bad JSON are only printed.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class HashTagFetchCallback implements okhttp3.Callback {
    public final Group_HashTag_Map_Activity.ClientHolder hashTagsFetch;

    public HashTagFetchCallback(Group_HashTag_Map_Activity.ClientHolder hashTagsFetch) {
        this.hashTagsFetch = hashTagsFetch;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A failed status closes the response and then throws, so the catch below prints it
            // and nothing is posted.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody body = response.body();
            // A missing body becomes an empty string, which the JSONTokener rejects with a
            // JSONException.
            String hashTagsData = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(hashTagsData));
            if (array.length() != 0) {
                // The element itself is unused, but if element 0 is not a JSON object this throws
                // JSONException and skips the UI post.
                array.getJSONObject(0);
                hashTagsFetch.activity.runOnUiThread(new com.google.android.exoplayer2.ui.d(2, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
