/*
 * OkHttp callback that turns a JSON array of messages into rows on the city messages screen. A
 * network failure, a non-2xx reply, a JSON error or an empty array each post the same K1 task to
 * the UI thread. Each array element is read into local values and posted as a MessageAddRunnable
 * with its index and the total count. After onResponse's try/catch finishes, a C0 task is always
 * posted, and onFailure posts both tasks.
 */
package tat.example.ildar.seer.cities;

import com.yandex.mobile.ads.impl.C0;
import com.yandex.mobile.ads.impl.K1;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessagesLoadCallback implements okhttp3.Callback {
    public final City_Messages_List_Activity.LoadMessagesTask task;

    public MessagesLoadCallback(City_Messages_List_Activity.LoadMessagesTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Messages_List_Activity.LoadMessagesTask loadMessagesTask = this.task;
        try {
            // The response is closed before the throw, which sends control to the IOException
            // catch and its K1 post.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody body = response.body();
            // A null body becomes "", which fails to parse and ends in the JSONException branch.
            String result = body != null ? body.string() : "";
            JSONArray jsArray = new JSONArray(new JSONTokener(result));
            if (jsArray.length() == 0) {
                City_Messages_List_Activity activity = loadMessagesTask.activity;
                activity.runOnUiThread(new K1(2, activity));
            } else {
                // A missing or mistyped key throws JSONException part way through. Elements
                // already posted stay on screen, and the rest are skipped.
                for(int i=0; i<jsArray.length(); i++) {
                    JSONObject jo = jsArray.getJSONObject(i);
                    City_Messages_List_Activity activity;
                    activity = loadMessagesTask.activity;
                    // rm and mynm are overwritten for every element, so the last one wins: with
                    // three elements, the values come from index 2.
                    activity.availableCount = jo.getInt("rm");
                    loadMessagesTask.activity.userName = jo.getString("mynm");
                    // count is the full array length, the same for every element, so each runnable
                    // knows its place, e.g. index 0 of 5.
                    int count = jsArray.length();
                    String msg_message = jo.getString("ms");
                    long msg_user_uid = jo.getLong("uid");
                    String msg_user = jo.getString("nm");
                    long msg_time_seconds = jo.getLong("ns");
                    long msg_time = jo.getLong("dt");
                    String msg_msg_id = jo.getString("mid");
                    int msg_like = jo.getInt("lc");
                    int msg_comm = jo.getInt("cc");
                    int msg_repost_comm = jo.getInt("rc");
                    int msg_img = jo.getInt("is");
                    String serverUrl = jo.getString("srv");
                    String onlineStatus = jo.getString("uo");

                    try {
                        // Each runnable gets copies of the parsed values and runs later on the UI
                        // thread, because OkHttp callbacks run off the main thread.
                        loadMessagesTask.activity.runOnUiThread(new MessageAddRunnable(loadMessagesTask.activity, msg_time_seconds, msg_time, msg_user, msg_message, msg_msg_id, msg_user_uid,
                                msg_like, msg_comm, msg_repost_comm, msg_img, serverUrl, onlineStatus, i, count));
                    } catch(IndexOutOfBoundsException e) {
                        // This catch covers only building and posting the runnable, not its later
                        // run on the UI thread.
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException, including the thrown non-2xx case, falls back to the same K1 task as
            // an empty result.
            City_Messages_List_Activity activity = loadMessagesTask.activity;
            activity.runOnUiThread(new K1(2, activity));
        } catch (JSONException jo) {
            jo.printStackTrace();
            City_Messages_List_Activity activity = loadMessagesTask.activity;
            activity.runOnUiThread(new K1(2, activity));
        }
        // Reached after the try and either catch, so C0 is posted whether parsing succeeded,
        // stopped part way or failed.
        loadMessagesTask.activity.runOnUiThread(new C0(2, this));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
        City_Messages_List_Activity activity = this.task.activity;
        // A failed call posts the same two tasks as onResponse does on error, in the same order.
        activity.runOnUiThread(new K1(2, activity));
        activity.runOnUiThread(new C0(2, this));
    }
}
