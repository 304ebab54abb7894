/*
 * Reads a message id from the server reply. A successful reply must be a JSON array whose first
 * object has mes_id, which is stored in the activity's messageId before a Runnable is posted to
 * the UI thread. A bad status, read and parse errors and transport failures are only logged,
 * leaving messageId as it was, and an empty array also changes nothing.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.o4;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageIdParseCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.MessageIdHolder holder;

    public MessageIdParseCallback(Group_Create_Message_Activity.MessageIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Message_Activity.MessageIdHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                // Closed before throwing because the catch block only logs and never touches the
                // response.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(body));
            if (array.length() == 0) {
                return;
            }
            JSONObject jsonObject = array.getJSONObject(0);
            // getString throws JSONException when mes_id is absent, so messageId changes only when
            // the key exists; the Runnable is posted after the assignment, so it runs with the new
            // id.
            holder.activity.messageId = jsonObject.getString("mes_id");
            holder.activity.runOnUiThread(new o4(2, this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Only logged: no UI Runnable is posted, so the screen gets no signal that the request
        // failed.
        e.printStackTrace();
    }
}
