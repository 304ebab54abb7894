/*
 * Sends a new city message when the send button is tapped. It checks the text, marks a send as in
 * progress with progressVisible and the progress bar, and copies the text into pendingText. It
 * then posts a multipart form with the user, position, text and server values to
 * cities/messages/create_message.php. CreateMessageCallback handles the reply and clears
 * progressVisible when nothing was saved.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.R;

public final class SendMessageClickListener implements View.OnClickListener {
    public final City_Create_Message_Activity activity;

    public SendMessageClickListener(City_Create_Message_Activity city_Create_Message_Activity) {
        this.activity = city_Create_Message_Activity;
    }

    @Override
    public final void onClick(View view) {
        City_Create_Message_Activity city_Create_Message_Activity = this.activity;
        // The click sound plays only after SoundLoadListener has set uploading. The arguments mean
        // 0.12 volume on both channels, priority 1, no loop and normal rate.
        if (city_Create_Message_Activity.uploading) {
            city_Create_Message_Activity.soundPool.play(city_Create_Message_Activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
        // Whitespace-only text is not empty, so it passes this check and is sent.
        if (city_Create_Message_Activity.messageInput.getText().toString().equals("") || city_Create_Message_Activity.messageInput.getText().toString().length() <= 0) {
            city_Create_Message_Activity.showMessage(city_Create_Message_Activity.getResources().getString(R.string.please_enter_text));
        } else if (!city_Create_Message_Activity.progressVisible) {
            city_Create_Message_Activity.progressVisible = true;
            city_Create_Message_Activity.progressBar.setVisibility(View.VISIBLE);
            city_Create_Message_Activity.pendingText = city_Create_Message_Activity.messageInput.getText().toString();
            // A new ClientHolder is made for each send. It supplies the HTTP client, and
            // CreateMessageCallback reaches the activity through it.
            City_Create_Message_Activity.ClientHolder clientHolder = city_Create_Message_Activity.new ClientHolder();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", city_Create_Message_Activity.getUserId());
            formBuilder.addFormDataPart("lat", String.valueOf(city_Create_Message_Activity.latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(city_Create_Message_Activity.longitude));
            formBuilder.addFormDataPart("radius", "2");
            // pendingText was copied just above, so the form sends the same text that the screen
            // holds for this send.
            formBuilder.addFormDataPart("text_message", city_Create_Message_Activity.pendingText);
            formBuilder.addFormDataPart("vip_status", city_Create_Message_Activity.vipStatus);
            formBuilder.addFormDataPart("media_server", city_Create_Message_Activity.mediaServerUrl);
            okhttp3.MultipartBody build = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), city_Create_Message_Activity.serverUrl,
                    "cities/messages/create_message.php", requestBuilder);
            requestBuilder.method("POST", build);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = clientHolder.httpClient;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new CreateMessageCallback(clientHolder));
        }
    }
}
