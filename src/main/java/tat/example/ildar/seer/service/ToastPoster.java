/*
 * Runs on the worker thread started by ShortUrlRequester.showToast and forwards the message to the
 * activity's UI thread as a ToastDisplayer, where the toast can actually be shown.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;

/**
 Runnable класс запуска отображения сообщения.
 */

public final class ToastPoster implements Runnable {
    public final Activity activity;
    public final String message;
    
    public final ShortUrlRequester requester;
    
    public ToastPoster (ShortUrlRequester requester, Activity activity, String message) {
        this.requester = requester;
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run () {
        this.activity.runOnUiThread(new ToastDisplayer(this.requester, this.activity, this.message));
    }
}
