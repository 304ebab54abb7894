/*
 * Acts on the reply to a comment request. A successful response whose body is a non-empty JSON
 * array shows the toast_del_message_sended_text message, posts UiUpdateRunnable with code 1 to the
 * UI thread and clears the activity's deleteMessageId. An empty array, a parse error or a
 * transport failure only prints the error, if any.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.UiUpdateRunnable;

/**
 * Handles the response to a request made through Group_Comments_List_Activity.HttpHolderC.
 */
public final class CommentSendCallback implements okhttp3.Callback {
    /**
     * Only the holder's outer activity is used; it receives the toast, the UI update and the
     * deleteMessageId reset.
     */
    public final Group_Comments_List_Activity.HttpHolderC holder;

    public CommentSendCallback(Group_Comments_List_Activity.HttpHolderC commentRemover) {
        this.holder = commentRemover;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // When isSuccessful() is false, the IOException thrown below is caught at once, so it is only
            // printed.
            if (response.isSuccessful()) {
                okhttp3.ResponseBody body = response.body();
                // A null body becomes an empty string, which JSONArray cannot parse, so that case
                // ends in the JSONException catch.
                String bodyText = body != null ? body.string() : "";
                if (new JSONArray(new JSONTokener(bodyText)).length() != 0) {
                    Group_Comments_List_Activity groupCommentsListActivity = this.holder.outer;
                    groupCommentsListActivity.showMessage(groupCommentsListActivity.getResources().getString(R.string.toast_del_message_sended_text));
                    Group_Comments_List_Activity groupCommentsListActivity2 = this.holder.outer;
                    // The UI update is posted because OkHttp calls onResponse off the main thread.
                    groupCommentsListActivity2.runOnUiThread(new UiUpdateRunnable(1, groupCommentsListActivity2));
                    // deleteMessageId is cleared only after a non-empty reply; on any other
                    // outcome the previous id remains.
                    this.holder.outer.deleteMessageId = "";
                }
            } else {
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
        // A transport failure only prints the stack trace.
        iOException.printStackTrace();
    }
}
