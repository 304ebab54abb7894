package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Picture slot 9 of the comments screen's message header when the message has no video. The
 * slot shows picture 7 of 7, 8 of 8 and 9 of 9, and a tap opens that picture.
 */
public final class NinthImageListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final int kind;

    public NinthImageListener(Group_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity activity = this.activity;
        int imageCount = activity.imageCount;
        if (imageCount == 7) {
            activity.openContent(activity.messageId, 7, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
        } else if (imageCount == 8) {
            activity.openContent(activity.messageId, 8, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
        } else {
            activity.openContent(activity.messageId, 9, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
        }
    }
}
