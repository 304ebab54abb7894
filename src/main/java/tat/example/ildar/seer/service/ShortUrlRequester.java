/*
 * Builds and sends a multipart POST that asks the server for a short share link, and offers a
 * helper that shows a toast from any thread. requestShortUrl stores the activity, progress bar,
 * user id and title in instance fields. It then derives a referrer query from the content type and
 * enqueues the request with a ShortUrlCallback. The callback reaches this instance through the
 * holder's requester field. Each call overwrites these fields, so a second request replaces the
 * state of the first.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.widget.ProgressBar;

import com.caverock.androidsvg.j;
import com.google.android.exoplayer2.analytics.z;

import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

/**
 Класс запроса короткой ссылки.
 */

public final class ShortUrlRequester {
    static final String SHORT_URL_JSON = "short_url";
    
    public Activity activity;
    public ProgressBar progressBar;
    public String title;
    
    public String baseUrl = "";
    public String userId;
    
    /**
     * Starts a new thread whose ToastPoster then posts the actual toast to the UI thread, so
     * callers on OkHttp threads can use it.
     */
    public static void showToast (ShortUrlRequester requester, Activity activity, String message) {
        new Thread(new ToastPoster(requester, activity, message)).start();
    }
    
    public void requestShortUrl (Activity activity, ProgressBar progressBar, String userId, String shared_id, String shared_type, String shared_text, String lat, String lon, String title) {
        this.activity = activity;
        this.userId = userId;
        this.progressBar = progressBar;
        this.title = title;
        
        // The server address comes from a string resource and is read again on every request.
        this.baseUrl = activity.getResources().getString(R.string.reg_ru);
        
        // For shared_type "500" and shared_id "42" this becomes
        // &referrer=utm_source=share_group%26contentid=42, with the ampersands inside the referrer
        // value written as %26. shared_type must not be null, because equals is called on it.
        String mylink;
        
        if (shared_type.equals("500")) { // группы
            mylink = "&referrer=utm_source=share_group%26contentid=" + shared_id;
        } else {
            if (shared_type.equals("600")) { // сообщения новостной ленты
                mylink = "&referrer=utm_source=share_feed_message%26contentid=" + shared_id;
            } else {
                if (shared_type.equals("700")) { // поделиться приложением
                    mylink = "&referrer=utm_source=share_app";
                } else { // метки
                    mylink = "&referrer=utm_source=share_marker%26contentid=" + shared_id + "%26contentlat=" + lat + "%26contentlon=" + lon;
                }
            }
        }
        
        // Each call builds its own holder with a new OkHttpClient, so requests share no client.
        final ShortUrlRequester.HttpClientHolder clientHolder = new ShortUrlRequester.HttpClientHolder();
        
        MultipartBody.Builder mybf = new MultipartBody.Builder();
        mybf.setType(MultipartBody.FORM);
        
        mybf.addFormDataPart("user_id", this.userId);
        mybf.addFormDataPart("url_long", mylink);
        mybf.addFormDataPart("device_type", "1");
        mybf.addFormDataPart("content_id", shared_id);
        mybf.addFormDataPart("content_type", shared_type);
        mybf.addFormDataPart("content_text", shared_text);
        
        String language = Locale.getDefault().getLanguage();
        // An empty language code falls back to the ISO 639-2 three-letter code of the default
        // locale.
        if (language.equals("")) language = Locale.getDefault().getISO3Language();
        mybf.addFormDataPart("lang", language);
        
        MultipartBody postBodyUS = mybf.build();
        
        Request.Builder requestBuilder = new Request.Builder();
        z.a(new StringBuilder(), this.baseUrl, "other/gen_short_url.php", requestBuilder);
        requestBuilder.method("POST", postBodyUS);
        Request request = requestBuilder.build();
        
        j.b(clientHolder.client, clientHolder.client, request).enqueue(new ShortUrlCallback(clientHolder, activity, progressBar));
    }
    
    public final class HttpClientHolder {
        public final OkHttpClient client;
        // Ссылка на внешний объект запроса.
        public final ShortUrlRequester requester = ShortUrlRequester.this;
        public HttpClientHolder() {
            this.client = new OkHttpClient();
        }
    }
}
