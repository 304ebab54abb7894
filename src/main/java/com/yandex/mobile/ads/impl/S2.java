package com.yandex.mobile.ads.impl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Kind 1: the attach button of the city message screen opens the gallery for an image, once the
 * storage permission is granted (request 808, answered in onRequestPermissionsResult).
 */
public final class S2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public S2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            activity.pickImageLauncher.launch(pickIntent);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 808);
        }
    }
}
