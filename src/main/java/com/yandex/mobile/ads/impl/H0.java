package com.yandex.mobile.ads.impl;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.ImageSendCallback;

/**
 * Kind 3 runs on its own thread after a city message was unliked: its id leaves the stored liked
 * messages ("mesidlike") and they are read again. Kind 4: sending the group image failed; the
 * change screen's progress bar goes.
 */
public final class H0 implements Runnable {
    public final int kind;
    public final Object target;

    public H0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                // Without the key there is nothing to remove.
                if (activity.prefs.contains("mesidlike")) {
                    Set<String> likedSet = new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>()));
                    likedSet.remove(activity.messageId);
                    activity.prefs.edit().putStringSet("mesidlike", likedSet).apply();
                    activity.loadLikedMessages();
                }
                return;
            }
            default: {
                ((ImageSendCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
