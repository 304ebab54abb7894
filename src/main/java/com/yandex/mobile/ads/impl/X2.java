/*
 * Runnable that only casts target to ImageUploadCallback and ends the upload screen through the
 * uploader it holds; kind is stored but not read.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.ImageUploadCallback;

/** Kind 2: the city message image was uploaded; the progress dialog goes and the screen closes. */
public final class X2 implements Runnable {
    public final int kind;
    public final Object target;

    public X2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        City_Create_Message_Activity.LargeImageUploader uploadTask = ((ImageUploadCallback) target).uploadTask;
        // The dialog is set only once the upload start (W2 kind 3) has run, so it may still be
        // null.
        if (uploadTask.progressDialog != null) {
            uploadTask.progressDialog.dismiss();
        }
        // finish only schedules the close, so showMessage still runs on this activity.
        uploadTask.activity.finish();
        uploadTask.activity.showMessage(uploadTask.activity.getResources().getString(R.string.your_message_has_been_sended));
    }
}
