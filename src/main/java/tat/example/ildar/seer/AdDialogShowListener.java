package tat.example.ildar.seer;

import android.content.DialogInterface;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

public final class AdDialogShowListener implements DialogInterface.OnShowListener {
    public final Main_Activity activity;
    public final String text;


    public AdDialogShowListener(Main_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int requestCode = Main_Activity.requestCode;
        // Waits 1000 ms on the thread that delivers onShow before deciding what to show. An
        // interrupt ends the wait early, and the interrupt flag is set again for later code.
        long n = 1000L;

        try {
            Thread.sleep(n);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        InterstitialAd interstitialAd = this.activity.interstitialAd;
        // When interstitialAd is null, loadingDialog is dismissed if still showing and the text is
        // shown instead. When an ad exists, loadingDialog is not touched here.
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }

            this.activity.showText(this.text);
        }

    }
}
