/*
 * Runs on an OkHttp callback thread: a successful JSON array reply is copied into the activity's
 * stringTable as one row of hi and hn values per object, and a Runnable is then posted to the UI
 * thread to act on the new table.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fills the activity's stringTable from the server list. Network and parse failures are only
 * logged.
 */
public final class MessageListParseCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.MessageListHolder holder;

    public MessageListParseCallback(Group_Create_Message_Activity.MessageListHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Message_Activity.MessageListHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // Closed before throwing because the catch block only logs the exception.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            // An empty array keeps the previous stringTable.
            if (array.length() == 0) {
                return;
            }
            Group_Create_Message_Activity activity = holder.activity;
            activity.stringTable = null;
            // The table is sized from the array, so 3 objects give a 3 by 2 table with hi in
            // column 0 and hn in column 1.
            activity.stringTable = new String[array.length()][2];
            // If an object lacks hi or hn, getString throws and the loop stops; the new table
            // stays assigned with its later rows still null, and no UI Runnable is posted.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                activity.stringTable[i][0] = jsonObject.getString("hi");
                activity.stringTable[i][1] = jsonObject.getString("hn");
            }
            // Posted only after every row is filled, since the table is written from the callback
            // thread rather than the UI thread.
            activity.runOnUiThread(new ru.cydatia.sdk.l0(1, this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
