/*
 * Handles the reply to the create-message request from the send tap by reading a JSON array and
 * looking only at its first object. If "result" is "1", it confirms the send. Otherwise it calls
 * deleteMessage(2) and disables sending. A non-zero "ubs" then calls deleteMessage(3), shows the
 * blacklist toast and disables sending, even after a successful send. Every outcome except an
 * empty array calls refreshOnUiThread at least once.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class SendMessageCallback implements Callback {

    public final Group_Create_Message_Activity.MessageHolder holder;

    public SendMessageCallback(Group_Create_Message_Activity.MessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        Group_Create_Message_Activity.MessageHolder holder = this.holder;
        // A network failure refreshes the screen and prints the trace, leaving the sending state
        // as it was.
        Group_Create_Message_Activity.refreshOnUiThread(holder.activity);
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response){
        Group_Create_Message_Activity.MessageHolder holder = this.holder;
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            String r = "";
            ResponseBody body = response.body();
            if(body != null) {
                r = body.string();
            }
            JSONTokener tokener = new JSONTokener(r);
            JSONArray array = new JSONArray(tokener);
            // An empty array returns without refreshing or changing the sending state.
            if(array.length() == 0){
                return;
            }
            // only the first element of the response is evaluated
            JSONObject object = array.getJSONObject(0);
            if(object.getString("result").equals("1")){
                Group_Create_Message_Activity.refreshOnUiThread(holder.activity);
                holder.activity.showMessage(holder.activity.getResources().getString(R.string.your_message_has_been_sended));
                holder.activity.setSendingEnabled(true);
                // The result value true reaches the activity through SetResultRunnable on the UI
                // thread.
                holder.activity.runOnUiThread(new SetResultRunnable(holder.activity, true));
            }else{
                Group_Create_Message_Activity.refreshOnUiThread(holder.activity);
                holder.activity.new DeleteMessageHolder().deleteMessage(2);
                holder.activity.setSendingEnabled(false);
            }
            // A missing "ubs" key throws JSONException, and the catch turns that into another
            // refresh.
            if (object.getInt("ubs") == 0) return;
            holder.activity.new DeleteMessageHolder().deleteMessage(3);
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_admin_adding_you_blacklist));
            Group_Create_Message_Activity.refreshOnUiThread(holder.activity);
            holder.activity.setSendingEnabled(false);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.refreshOnUiThread(holder.activity);
        }
    }

}
