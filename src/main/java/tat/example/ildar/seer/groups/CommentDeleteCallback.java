/*
 * Processes the server's reply to a comment deletion. A successful response whose body parses as a
 * non-empty JSON array shows a toast, posts CommentUpdateResultRunnable to the UI thread and
 * clears the activity's deleteMessageId. An empty array does nothing. Every error is only printed,
 * so deleteMessageId keeps its value after a failure.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class CommentDeleteCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.MessageDeleter holder;

    public CommentDeleteCallback(Group_Comments_List_Activity.MessageDeleter messageDeleter) {
        this.holder = messageDeleter;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A false isSuccessful() or a null body ends in one of the catches below and is only printed.
            if (response.isSuccessful()) {
                okhttp3.ResponseBody body = response.body();
                String bodyText = body != null ? body.string() : "";
                // body.string() reads the whole body and closes it. Only whether the array has at
                // least one element matters; its contents are not read.
                if (new JSONArray(new JSONTokener(bodyText)).length() != 0) {
                    Group_Comments_List_Activity groupCommentsListActivity = this.holder.outer;
                    groupCommentsListActivity.showMessage(groupCommentsListActivity.getResources().getString(R.string.toast_del_message_sended_text));
                    Group_Comments_List_Activity groupCommentsListActivity2 = this.holder.outer;
                    // OkHttp calls this callback off the main thread, so the UI update is posted
                    // with runOnUiThread.
                    groupCommentsListActivity2.runOnUiThread(new CommentUpdateResultRunnable(groupCommentsListActivity2, true));
                    this.holder.outer.deleteMessageId = "";
                }
            } else {
                // The response is closed here because its body is never read on this path.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        // A network failure only prints the stack trace and leaves the activity's state unchanged.
        iOException.printStackTrace();
    }
}
