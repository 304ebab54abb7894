package com.yandex.div.core.view2.divs.tabs;

import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * On the main map, a tap closes the open marker's sheet or offers to add a marker there. As the
 * result of the gallery opened from the city message screen: on RESULT_OK the picked image's file
 * is taken for the message and previewed; it is uploaded once the message is sent.
 */
public final class a implements com.google.android.gms.maps.b.OnMapClickListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Object target;

    public a(Object target) {
        this.target = target;
    }

    @Override
    public final void onMapClick(LatLng point) {
        ((Main_Activity) target).onMapClick(point);
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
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
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            return;
        }
        activity.imagePath = path;
        activity.showImagePreview(path);
    }
}
