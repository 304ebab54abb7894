package com.yandex.mobile.ads.impl;

import android.database.Cursor;
import android.net.Uri;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Result of the gallery opened from the group-change screen: on RESULT_OK the picked image's file
 * becomes the new group image, to be uploaded with the change, and it is previewed.
 */
public final class O1 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Group_Change_Activity activity;

    public O1(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        // Any other result than RESULT_OK, or no data, leaves the screen as it is.
        if (activityResult.getResultCode() != android.app.Activity.RESULT_OK || activityResult.getData() == null || activityResult.getData().getData() == null) {
            return;
        }
        Uri uri = activityResult.getData().getData();
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex("_data");
            if (column != -1 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            cursor.close();
        }
        if (path == null) {
            // A picture with no file on the device cannot be sent.
            activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
            return;
        }
        activity.imagePath = path;
        activity.compressed = true;
        activity.imagePreview.setImageURI(uri);
    }
}
