package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupCreateUploadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind 1: the main screen's listeners are set, so its views are brought up to date. Kind 2:
 * uploading the new group's image failed; the progress bar goes. Kind 3: some time after a new
 * profile image was sent, the avatar is loaded again.
 */
public final class N2 implements Runnable {
    public final int kind;
    public final Object target;

    public N2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((Main_Activity) target).updateUi();
                return;
            case 2:
                ((GroupCreateUploadCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((My_Profile_Activity) target).loadAvatar();
                return;
        }
    }
}
