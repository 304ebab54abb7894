package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 1, on the main screen: the sheet closes and the map mode is shown. Kind 2, on a group
 * message with a video: the seventh picture opens in the content viewer.
 */
public final class F implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public F(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.closeSheet();
                activity.switchMode(activity.mapMode);
                return;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.openContent(activity.messageId, 7, activity.imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                return;
            }
        }
    }
}
