package com.yandex.mobile.ads.impl;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.UserInfoCallback;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.UsimFlagCallback;

/**
 * Kind 3: the speech engine cannot speak the device's language (or is missing), so alerts are not
 * spoken. Kind 4: the marker's details have arrived, so their loading has ended. Kind 5 runs on
 * its own thread after the marker's message was liked: its id joins the stored liked messages
 * ("mesidlike"). Kind 6: some groups wait for a reload, so the current tab is loaded again.
 * Kind 7: the signed-out profile has been checked; the progress bar goes.
 */
public final class J1 implements Runnable {
    public final int kind;
    public final Object target;

    public J1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ((Main_Activity) target).ttsReady = false;
                return;
            }
            case 4: {
                ((UserInfoCallback) target).holder.activity.markerInfoLoading = false;
                return;
            }
            case 5: {
                Main_Activity activity = (Main_Activity) target;
                Set<String> likedSet = activity.prefs.contains("mesidlike")
                        ? new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>())) : new HashSet<>();
                likedSet.add(activity.messageId);
                activity.prefs.edit().putStringSet("mesidlike", likedSet).apply();
                return;
            }
            case 6: {
                Groups_List_Activity activity = (Groups_List_Activity) target;
                activity.needsReload = false;
                if (activity.tabIndex == 1) {
                    activity.loadAllGroups();
                } else if (activity.tabIndex == 2) {
                    activity.loadFollowedGroups();
                } else if (activity.tabIndex == 3) {
                    activity.loadMyGroups();
                }
                return;
            }
            default: {
                ((UsimFlagCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
