package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.UsimFlagCallback;

/**
 * Kind 2: the city messages came back empty or could not be read; the user is told that nothing
 * was found. Kind 4: the group list has been filled; the list shows it. Kind 5: the profile check
 * failed on the network; the progress bar goes and the user is told.
 */
public final class K1 implements Runnable {
    public final int kind;
    public final Object target;

    public K1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
                activity.showToast(activity.getResources().getString(R.string.nothing_found_text));
                return;
            }
            case 4: {
                Groups_List_Activity activity = (Groups_List_Activity) target;
                activity.adapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                UsimFlagCallback callback = (UsimFlagCallback) target;
                callback.holder.activity.progressBar.setVisibility(View.INVISIBLE);
                callback.holder.activity.showToast(callback.holder.activity.getResources().getString(R.string.toast_not_network));
                return;
            }
        }
    }
}
