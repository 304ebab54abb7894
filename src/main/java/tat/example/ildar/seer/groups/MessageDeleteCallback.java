package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Reacts to the reply of deleteTask's request by updating deleteTask.activity.
 */
public final class MessageDeleteCallback implements okhttp3.f {
    public final Group_Messages_List_Activity.DeleteMessageTask deleteTask;

    public MessageDeleteCallback(Group_Messages_List_Activity.DeleteMessageTask deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void b(okhttp3.E response) {
        try {
            // A false c() is thrown into the catch below, so a failed reply only prints a stack
            // trace and the user sees nothing.
            if (!response.c()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                okhttp3.G responseBody = response.h;
                String result = responseBody != null ? responseBody.i() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));

                // Only a non-empty array triggers the toast, the refresh and the replyText reset.
                if (jsonArray.length() == 0) {
                    return;
                } else {
                    Group_Messages_List_Activity messageListActivity = deleteTask.activity;
                    messageListActivity.showToast(messageListActivity.getResources().getString(R.string.toast_del_message_sended_text));
                    messageListActivity.refreshUi();
                    messageListActivity.messageId = "";
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c(IOException exception) {
        exception.printStackTrace();
    }
}
