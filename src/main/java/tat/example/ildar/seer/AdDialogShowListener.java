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
        // Waits 1000 ms before deciding what to show. The wait is posted, so the thread that
        // delivers onShow goes on drawing the dialog meanwhile.
        long n = 1000L;

        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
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
        }, n);
    }
}
