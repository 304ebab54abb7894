/*
 * Handles the reply to a delete request from the city comments screen. A successful status with a
 * non-empty JSON array shows the confirmation toast, posts ActionRunnable type 0 to the UI thread
 * and clears pendingAction. An empty array, a bad status, malformed JSON and transport failures
 * are only logged, so they show nothing and leave pendingAction as it was.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class DeleteMessageAndCloseCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.ClientHolderFive listener;

    public DeleteMessageAndCloseCallback(City_Comments_List_Activity.ClientHolderFive clientHolderFive) {
        this.listener = clientHolderFive;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity.ClientHolderFive clientHolderFive = this.listener;
        try {
            if (!response.isSuccessful()) {
                if (response.body() != null) response.body().close();
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() != 0) {
                City_Comments_List_Activity city_Comments_List_Activity = clientHolderFive.activity;
                city_Comments_List_Activity.showMessage(city_Comments_List_Activity.getResources().getString(R.string.toast_del_message_sended_text));
                City_Comments_List_Activity city_Comments_List_Activity2 = clientHolderFive.activity;
                city_Comments_List_Activity2.runOnUiThread(new ActionRunnable(0, city_Comments_List_Activity2));
                // pendingAction is cleared only on this success path.
                city_Comments_List_Activity2.pendingAction = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        // The failure is logged, with no message to the user and no change to pendingAction.
        iOException.printStackTrace();
    }
}
