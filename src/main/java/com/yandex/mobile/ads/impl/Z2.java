package com.yandex.mobile.ads.impl;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.UserInfoCallback;
import tat.example.ildar.seer.groups.TermsStatusCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind 3: the marker's details could not be loaded; the user is told the network failed. Kind 4
 * runs on its own thread after the marker's message was unliked: its id leaves the stored liked
 * messages ("mesidlike"). Kind 5: the server allows the user to create groups. Kind 6: nobody is
 * signed in, so the profile screen offers sign-in only.
 */
public final class Z2 implements Runnable {
    public final int kind;
    public final Object target;

    public Z2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = ((UserInfoCallback) target).holder.activity;
                activity.showToast(activity.getResources().getString(R.string.toast_not_network));
                return;
            }
            case 4: {
                Main_Activity activity = (Main_Activity) target;
                // Without the key there is nothing to remove.
                if (activity.prefs.contains("mesidlike")) {
                    Set<String> likedSet = new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>()));
                    likedSet.remove(activity.messageId);
                    activity.prefs.edit().putStringSet("mesidlike", likedSet).apply();
                }
                return;
            }
            case 5: {
                ((TermsStatusCallback) target).task.activity.createRadioCheck = 1;
                return;
            }
            default: {
                My_Profile_Activity activity = ((My_Profile_Activity.RequestHolder) target).activity;
                activity.signInButton.setVisibility(View.VISIBLE);
                activity.signOutButton.setVisibility(View.GONE);
                activity.deleteAccountView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
