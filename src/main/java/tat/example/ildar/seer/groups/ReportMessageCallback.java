/*
 * Processes the reply to a message report made through an HttpHolderB. When the reply parses as a
 * non-empty JSON array, holder.outer shows the toast_report_message_sended_text string and resets
 * deleteMessageId to an empty string.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ReportMessageCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.HttpHolderB holder;

    public ReportMessageCallback(Group_Comments_List_Activity.HttpHolderB holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // Network errors are printed to the log only, with no message for the user.
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    // Closing the response before throwing releases the connection. The
                    // IOException is caught just below, so nothing is shown.
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody rb = response.body();
                final String myResponse = rb != null ? rb.string() : "";
                final JSONArray jsonarray = new JSONArray(new JSONTokener(myResponse));
                // Only the array's length is checked, and an empty array returns without a
                // message.
                if (jsonarray.length() == 0) {
                    return;
                }
                holder.outer.showMessage(holder.outer.getResources().getString(R.string.toast_report_message_sended_text));
                holder.outer.deleteMessageId = "";

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
