/*
 * Handles the reply to DeleteMessageTask's request for the Group_Messages_List_Activity that task
 * holds. Any non-empty JSON array counts as success without its contents being read: the activity
 * shows the delete-sent toast, refreshes and clears messageId. An empty array, a parse error, a
 * bad status or a transport failure only print a stack trace, if anything, and leave the activity
 * unchanged.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class MessageDeleteCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.DeleteMessageTask deleteTask;

    public MessageDeleteCallback(Group_Messages_List_Activity.DeleteMessageTask deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A false isSuccessful() is thrown into the catch below, so a failed reply only prints a stack
            // trace and the user sees nothing.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                okhttp3.ResponseBody responseBody = response.body();
                // A missing body becomes "", which the JSONArray constructor rejects, so it is
                // handled like a malformed reply.
                String result = responseBody != null ? responseBody.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));

                if (jsonArray.length() == 0) {
                    return;
                } else {
                    Group_Messages_List_Activity messageListActivity = deleteTask.activity;
                    messageListActivity.showToast(messageListActivity.getResources().getString(R.string.toast_del_message_sended_text));
                    messageListActivity.refreshUi();
                    // messageId is cleared only here, so after any other outcome it keeps its
                    // previous value.
                    messageListActivity.messageId = "";
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
    }
}
