/*
 * Loads the message shown at the head of the city comments screen. Values from the reply are
 * copied into the activity's fields, and then RefreshRunnable is posted so updateMessageView shows
 * them on the UI thread. An empty array shows a not-found toast and posts ActionRunnable type 0.
 * After every caught outcome, and from onFailure, UiUpdateRunnable type 0 hides the progress bar.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class MessageListCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.MessageLoader loadHandler;

    public MessageListCallback(City_Comments_List_Activity.MessageLoader messageLoader) {
        this.loadHandler = messageLoader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity.MessageLoader messageLoader = this.loadHandler;
        try {
            // A failed status closes the body and becomes an IOException, which is logged, and
            // then the progress bar is still hidden.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jSONArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            // An empty array gets the not-found toast and ActionRunnable type 0, with no refresh.
            if (jSONArray.length() == 0) {
                City_Comments_List_Activity city_Comments_List_Activity = messageLoader.activity;
                city_Comments_List_Activity.showMessage(city_Comments_List_Activity.getResources().getString(R.string.message_dont_find));
                City_Comments_List_Activity city_Comments_List_Activity2 = messageLoader.activity;
                city_Comments_List_Activity2.runOnUiThread(new ActionRunnable(0, city_Comments_List_Activity2));
            } else {
                // Each element overwrites the same fields. With two elements, only the second
                // one's values reach updateMessageView.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    City_Comments_List_Activity city_Comments_List_Activity3 = messageLoader.activity;
                    city_Comments_List_Activity3.messageText = jSONObject.getString("ms");
                    city_Comments_List_Activity3.messageTimestamp = jSONObject.getLong("ns");
                    city_Comments_List_Activity3.serverTimeSeconds = jSONObject.getLong("dt");
                    city_Comments_List_Activity3.authorId = jSONObject.getString("uid");
                    city_Comments_List_Activity3.authorName = jSONObject.getString("nm");
                    city_Comments_List_Activity3.likeCount = jSONObject.getInt("lc");
                    city_Comments_List_Activity3.repostCount = jSONObject.getInt("rc");
                    jSONObject.getString("mynm");
                    city_Comments_List_Activity3.hasImage = jSONObject.getInt("is");
                    city_Comments_List_Activity3.imageBaseUrl = jSONObject.getString("srv");
                    city_Comments_List_Activity3.onlineStatus = jSONObject.getString("uo");
                }
                City_Comments_List_Activity city_Comments_List_Activity4 = messageLoader.activity;
                // This is posted once, after the loop. A missing key throws before this line, so
                // fields already written stay changed while the view is not refreshed.
                city_Comments_List_Activity4.runOnUiThread(new RefreshRunnable(city_Comments_List_Activity4));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // This runs after success, an empty result and caught errors alike, so the progress bar is
        // hidden in each of these cases.
        messageLoader.activity.runOnUiThread(new UiUpdateRunnable(0, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        this.loadHandler.activity.runOnUiThread(new UiUpdateRunnable(0, this));
    }
}
