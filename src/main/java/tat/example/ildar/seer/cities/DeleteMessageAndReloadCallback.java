/*
 * OkHttp callback for a message-deletion request. On a successful response it parses the body as a
 * JSON array. If the array has entries, it shows a confirmation toast, reloads the message list
 * and clears the selected message id. Failures are only logged, and the screen is left as it was.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class DeleteMessageAndReloadCallback implements okhttp3.Callback {
    public final City_Messages_List_Activity.DeleteMessageTask task;

    public DeleteMessageAndReloadCallback(City_Messages_List_Activity.DeleteMessageTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Messages_List_Activity.DeleteMessageTask deleteMessageTask = this.task;
        try {
            // A non-2xx response closes its body and then throws, so it ends in the IOException
            // catch below, which only logs.
            if (!response.isSuccessful()) {
                okhttp3.ResponseBody errorBody = response.body();
                if (errorBody != null) {
                    errorBody.close();
                }
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody body = response.body();
            // A missing body becomes an empty string, which the JSONArray parse rejects with a
            // JSONException.
            String result = body != null ? body.string() : "";
            JSONArray jsArray = new JSONArray(new JSONTokener(result));
            // An empty array means nothing to confirm: no toast, no reload, and selectedMessageId
            // keeps its value.
            if (jsArray.length() == 0) {
                return;
            }

            City_Messages_List_Activity activity = deleteMessageTask.activity;
            activity.showToast(activity.getResources().getString(R.string.toast_del_message_sended_text));
            deleteMessageTask.activity.loadMessages();
            // The selection is cleared only after the reload call, and only on a non-empty reply.
            deleteMessageTask.activity.selectedMessageId ="";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException jo) {
            jo.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        // A network failure is only logged. Nothing on screen changes and no retry is made.
        exception.printStackTrace();
    }
}
