/*
 * Runs on the UI thread to show a centred toast with the given message. It skips the toast when
 * the activity is finishing, and ignores the BadTokenException raised when the window is gone.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Main_Activity;

/**
 Runnable класс отображения сообщения.
 */

public final class ToastDisplayer implements Runnable {
    public final Activity activity;
    public final String message;
    
    public final ShortUrlRequester requester;
    
    public ToastDisplayer (ShortUrlRequester requester, Activity activity, String message) {
        this.requester = requester;
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run () {
        try {
            // A finishing activity gets no toast, so none is shown over a window that is being
            // torn down.
            if (!activity.isFinishing()) {
                Toast toast = ((Main_Activity.ToastFactory) null).makeToast(activity, message);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (WindowManager.BadTokenException BTE) {
            // Window token is no longer valid: ignore.
        }
    }
}
