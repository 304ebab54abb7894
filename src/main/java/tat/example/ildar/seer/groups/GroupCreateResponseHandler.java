/*
 * Handles the server reply to a group-create request sent through
 * Group_Create_Activity.ClientHolder. A successful body is parsed as a JSON array, and its first
 * object decides the next step. While the activity's uploading flag is set, that object's mes_id
 * becomes imageName and the small-image upload starts; otherwise a runnable is posted to the UI
 * thread. Transport failures, unsuccessful status codes and JSON errors are only printed.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCreateResponseHandler implements okhttp3.Callback {

    public final Group_Create_Activity.ClientHolder callback;

    public GroupCreateResponseHandler(Group_Create_Activity.ClientHolder clientHolder) {
        this.callback = clientHolder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, final okhttp3.Response response) {
        try {
            try {
                // When isSuccessful() is false, the IOException thrown here is only logged and the activity
                // is not told.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                } else {
                    // A missing body leaves the empty string, which JSONTokener cannot parse, so
                    // that case ends in the JSONException handler.
                    String strResponse = "";
                    okhttp3.ResponseBody body = response.body();
                    if (body != null) {
                        strResponse = body.string();
                    }
                    JSONArray array = new JSONArray(new JSONTokener(strResponse));
                    // An empty array is ignored, and only the first element is read.
                    if (array.length() != 0) {
                        JSONObject object = array.getJSONObject(0);
                        Group_Create_Activity createActivity = callback.outer;
                        if (createActivity.uploading) {
                            createActivity.imageName = object.getString("mes_id");
                            callback.outer.new SmallImageUploader().uploadSmallImage();
                        } else {
                            createActivity.runOnUiThread(
                                        new androidx.emoji2.text.p(2, createActivity));
                        }
                    }
                }

            } catch (final IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, final IOException e) {
        e.printStackTrace();
    }
}
