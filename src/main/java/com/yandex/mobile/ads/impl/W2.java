package com.yandex.mobile.ads.impl;

import android.app.ProgressDialog;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind 2: the main screen's status has been received, so it counts as shown. Kind 3: the city
 * message image upload starts; a progress dialog shows until its reply. Kind 4: the profile is
 * being loaded; the progress bar shows.
 */
public final class W2 implements Runnable {
    public final int kind;
    public final Object target;

    public W2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ((Main_Activity) target).statusShown = true;
                return;
            }
            case 3: {
                City_Create_Message_Activity.LargeImageUploader uploader = (City_Create_Message_Activity.LargeImageUploader) target;
                ProgressDialog dialog = new ProgressDialog(uploader.activity);
                dialog.setCancelable(false);
                uploader.progressDialog = dialog;
                dialog.show();
                return;
            }
            default: {
                ((My_Profile_Activity.LoadProfileTask) target).activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
