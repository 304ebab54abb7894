/*
 * Handles the asynchronous reply to the short-link POST built by ShortUrlRequester. On success it
 * parses the body as a JSON array, takes the short_url string from its first object and hands it
 * to a new background thread. Non-success codes, network failures and malformed JSON all end the
 * same way: a runnable holding the progress bar is posted to the UI thread, and a no-network toast
 * is shown through ShortUrlRequester.showToast.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.activity.l;

import com.google.android.exoplayer2.video.spherical.j;
import com.yandex.mobile.ads.impl.n3;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 Callback-класс запроса короткой ссылки.
 */

public final class ShortUrlCallback implements Callback {
    public final Activity activity;
    public final ProgressBar progressBar;
    
    public final ShortUrlRequester.HttpClientHolder clientHolder;
    
    /**
     * The holder supplies the requester that the success thread and the toasts refer back to.
     */
    public ShortUrlCallback (ShortUrlRequester.HttpClientHolder clientHolder, Activity activity, ProgressBar progressBar) {
        this.clientHolder = clientHolder;
        this.activity = activity;
        this.progressBar = progressBar;
    }
    
    @Override
    public final void onResponse (Call call, Response response) {
        try {
            try {
                // A non-2xx status closes the response and throws, so the inner catch handles it
                // exactly like a transport error.
                if (response.isSuccessful()) {
                    String myResponse = (response.body() != null) ? response.body().string() : "";
                    JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                    // An empty array triggers nothing: no thread starts and no toast is shown.
                    if (jsonArray.length() != 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        final String short_url = jsonObject.getString(ShortUrlRequester.SHORT_URL_JSON);
                        new Thread(new j(this.clientHolder.requester, 3, short_url)).start();
                    }
                } else {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
            } catch (final IOException e) {
                this.activity.runOnUiThread(new n3(4, this.progressBar));
                ShortUrlRequester.showToast(this.clientHolder.requester, this.activity, this.activity.getResources().getString(R.string.toast_not_network));
                e.printStackTrace();
            }
        } catch (final JSONException e) {
            // Reached when the body is not a JSON array, or when its first element has no
            // short_url string.
            this.activity.runOnUiThread(new l(5, this.progressBar));
            ShortUrlRequester.showToast(this.clientHolder.requester, this.activity, this.activity.getResources().getString(R.string.toast_not_network));
            e.printStackTrace();
        }
    }
    
    /**
     * OkHttp calls this when the request produced no response at all; it is handled like the error
     * paths of onResponse.
     */
    @Override
    public final void onFailure (Call call, IOException e) {
        this.activity.runOnUiThread(new n3(4, this.progressBar));
        e.printStackTrace();
        ShortUrlRequester.showToast(this.clientHolder.requester, this.activity, this.activity.getResources().getString(R.string.toast_not_network));
    }
}
