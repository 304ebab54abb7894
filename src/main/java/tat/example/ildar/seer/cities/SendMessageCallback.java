/*
 * Closes the OkHttp reply without reading its body. For a successful status it shows the
 * message-sent text and posts a d runnable, built with 4 and the activity, to the UI thread;
 * transport failures are only logged.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;

import java.io.IOException;

import tat.example.ildar.seer.R;

public final class SendMessageCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.ClientHolderOne holder;

    public SendMessageCallback(City_Comments_List_Activity.ClientHolderOne holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // Closing before the status check still works, since isSuccessful reads only the status
        // code and never the body.
        response.close();
        // Only a successful reply shows the sent message and posts the d task with the activity.
        if (!response.isSuccessful()) return;
        City_Comments_List_Activity activity = holder.activity;
        activity.showMessage(activity.getResources().getString(R.string.your_message_has_been_sended));
        Activity host = holder.activity;
        host.runOnUiThread(new androidx.core.widget.d(4, host));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
