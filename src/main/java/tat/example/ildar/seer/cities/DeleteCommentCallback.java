/*
 * Parses an OkHttp reply body as a JSON array. A non-empty array shows the message-sent text,
 * posts a d runnable built with 4 and the activity onto its UI thread, and clears pendingAction to
 * an empty string. An empty array changes nothing, and transport failures, read errors and
 * malformed JSON are only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class DeleteCommentCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.ClientHolderThree holder;

    public DeleteCommentCallback(City_Comments_List_Activity.ClientHolderThree holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                // A response failing isSuccessful() is logged as an IOException. No message shows and
                // pendingAction keeps its value.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody responseBody = response.body();
                // A missing body is read as an empty string, which the JSONArray constructor
                // rejects, so here too pendingAction stays unchanged.
                String myResponse = responseBody != null ? responseBody.string() : "";
                JSONArray resultsArray = new JSONArray(new JSONTokener(myResponse));
                if (resultsArray.length() != 0) {
                    City_Comments_List_Activity a = holder.activity;
                    a.showMessage(a.getResources().getString(R.string.toast_del_message_sended_text));
                    holder.activity.runOnUiThread(new androidx.core.widget.d(4, holder.activity));
                    holder.activity.pendingAction = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
