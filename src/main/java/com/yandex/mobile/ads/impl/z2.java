package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 2 runs on its own thread when the city comments screen starts: the liked comments and
 * messages are read. Kind 3: the group's details have arrived, so its name and description are
 * put in the change form.
 */
public final class z2 implements Runnable {
    public final int kind;
    public final Object target;

    public z2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                activity.loadLikedComments();
                activity.loadLikedMessages();
                return;
            }
            default: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
                activity.titleEdit.setText(activity.mirrorUrl);
                activity.snippetEdit.setText(activity.tempString);
                return;
            }
        }
    }
}
