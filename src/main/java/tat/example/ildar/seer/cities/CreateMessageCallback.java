/*
 * Handles the server reply to creating a city message. If the screen has no image, it closes the
 * screen and shows the sent message. If the screen has an image, it stores the returned message id
 * as the file name and starts the small-image upload. Every failure, whether a bad status, an
 * empty reply, bad JSON or a transport error, goes through sendFailed. sendFailed clears
 * progressVisible, which lets SendMessageClickListener accept a new send.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class CreateMessageCallback implements okhttp3.Callback {
    public final City_Create_Message_Activity.ClientHolder sendTask;

    public CreateMessageCallback(City_Create_Message_Activity.ClientHolder clientHolder) {
        this.sendTask = clientHolder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Create_Message_Activity.ClientHolder clientHolder = this.sendTask;
        try {
            // The body is closed and the failed status is raised as an IOException, so it ends in
            // sendFailed like any read error.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    response.body().close();
                }
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jSONArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            // An empty array (nothing saved) keeps the screen open, with no message, to send again.
            if (jSONArray.length() == 0) {
                sendFailed();
                return;
            }
            // Only the first element of the reply is read.
            JSONObject jSONObject = jSONArray.getJSONObject(0);
            City_Create_Message_Activity city_Create_Message_Activity = clientHolder.activity;
            if (city_Create_Message_Activity.hasImage) {
                // The message has an image: upload it under the id returned by the server
                city_Create_Message_Activity.fileName = jSONObject.getString("mes_id");
                // This path returns without sendFailed, so progressVisible stays true and further
                // taps on send start no second message.
                City_Create_Message_Activity.SmallImageUploader.uploadSmallImage(city_Create_Message_Activity.new SmallImageUploader());
                return;
            }
            // The close is posted to the UI thread through ActivityUpdateRunnable type 0.
            // showMessage is called right after, from this callback's thread.
            city_Create_Message_Activity.runOnUiThread(new ActivityUpdateRunnable(0, city_Create_Message_Activity));
            city_Create_Message_Activity = clientHolder.activity;
            city_Create_Message_Activity.showMessage(city_Create_Message_Activity.getResources().getString(R.string.your_message_has_been_sended));
        } catch (IOException e) {
            e.printStackTrace();
            sendFailed();
        } catch (JSONException e) {
            e.printStackTrace();
            sendFailed();
        }
    }

    /**
     * A transport failure is logged and shown.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        sendTask.activity.showMessage(sendTask.activity.getResources().getString(R.string.toast_not_network));
        sendFailed();
    }

    /** Nothing was saved: the progress bar goes and the send button works again. */
    private void sendFailed() {
        City_Create_Message_Activity activity = sendTask.activity;
        // OkHttp runs enqueued callbacks on a worker thread, so the view change has to be posted
        // to the UI thread.
        activity.runOnUiThread(() -> {
            activity.progressVisible = false;
            activity.progressBar.setVisibility(View.INVISIBLE);
        });
    }
}
