/*
 * Handles a tap for one of two screens, picked by the type given at construction. Type 0 closes
 * the city message-creation screen. Any other type asks the group comments screen to open its
 * content, passing the message, image, blur and video values read from that screen's own fields.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The activity passed in must be the class that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity myObj;

    public ActionClickListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.myObj = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((City_Create_Message_Activity) this.myObj).finish();
                return;
            default:
                Group_Comments_List_Activity group_Comments_List_Activity = (Group_Comments_List_Activity) this.myObj;
                group_Comments_List_Activity.openContent(group_Comments_List_Activity.messageId, 3, group_Comments_List_Activity.imageCount, group_Comments_List_Activity.blurStatus, group_Comments_List_Activity.videoBaseUrl, group_Comments_List_Activity.videoStatus);
                return;
        }
    }
}
