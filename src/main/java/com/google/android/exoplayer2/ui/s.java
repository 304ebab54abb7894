/*
 * Handles a click on a comments screen by opening a picture or a video item, with the kind
 * choosing the screen and the target cast to it. Kind 2 builds the image address here, while the
 * other kind passes the message's content fields to the group screen's openContent.
 */
package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 2, on a city message: its picture opens full size. Kind 3, on a group message with a
 * video: the first item opens in the content viewer.
 */
public final class s implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public s(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2 takes the group path.
        switch (kind) {
            case 2: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                activity.playClickSound();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                // No separator is added before "images/", so imageBaseUrl has to end with one; for
                // message 42 the address ends in "images/messages/large/42.jpg".
                intent.putExtra("image_url", activity.imageBaseUrl + "images/messages/large/" + activity.messageId + ".jpg");
                activity.startActivity(intent);
                return;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // Item index 1 opens the first item, where com.google.android.exoplayer2.ui.F
                // passes 7 for the seventh.
                activity.openContent(activity.messageId, 1, activity.imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                return;
            }
        }
    }
}
