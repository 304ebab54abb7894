/*
 * Validates a speed typed into the main activity's dialog and, when it is valid, posts it with the
 * user id and position id as a multipart form. Empty text, text that is not a valid speed, and
 * values outside the allowed set each get their own toast instead of a request. The dialog is
 * cancelled on every path.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SpeedDialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public SpeedDialogClickListener(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.playClickSound();
        String speedKey = "pos_speed";
        String posIdKey = "pos_id";
        String userIdKey = "user_id";
        // Length is checked before parsing, so an empty box gets its own toast rather than the
        // incorrect-speed one.
        if (this.activity.speedEditText.getText().toString().length() > 0) {
            // Text that is not a number or overflows int is treated as an out-of-range speed.
            int speed;
            try {
                speed = Integer.parseInt(this.activity.speedEditText.getText().toString());
            } catch (NumberFormatException e) {
                // -1 fails the range check below, so bad text gets the incorrect-speed toast.
                // Examples of that check: 45 passes, 47 fails the modulus, and 10 and 95 fail the
                // bounds.
                speed = -1;
            }
            // accepted speeds are multiples of 5 from 15 to 90
            if (((speed % 5 == 0) & (speed >= 15)) & (speed <= 90)) {
                Main_Activity.SpeedClientHolder holder = this.activity.new SpeedClientHolder();
                String posId = String.valueOf(this.activity.posId);
                String speedValue = String.valueOf(speed);
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                Main_Activity holderActivity = holder.outer;
                formBuilder.addFormDataPart(userIdKey, holderActivity.getUserId());
                formBuilder.addFormDataPart(posIdKey, posId);
                formBuilder.addFormDataPart(speedKey, speedValue);
                MultipartBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), holderActivity.baseUrl, "markers/set_speed.php", requestBuilder);
                requestBuilder.method("POST", body);
                OkHttpClient client = holder.client;
                com.caverock.androidsvg.j.b(client, client, requestBuilder.build()).enqueue(new MainLoadCallback(holder));
                // speedChanged is set as soon as the request is handed off, whatever the server
                // later replies.
                this.activity.speedChanged = true;
                this.activity.showToast(this.activity.getResources().getString(R.string.marker_speed_pozitiv_toast));
            } else {
                this.activity.showToast(this.activity.getResources().getString(R.string.marker_speed_incorrect_toast));
            }
        } else {
            this.activity.showToast(this.activity.getResources().getString(R.string.marker_speed_empty_toast));
        }
        // Cancelling here, after all three branches, closes the dialog whether or not anything was
        // sent.
        dialogInterface.cancel();
    }
}
