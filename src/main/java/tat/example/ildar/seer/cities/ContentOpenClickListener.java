/*
 * Click handler whose behaviour is chosen by the action code fixed at construction. Target and
 * payload are held as Object and cast inside each branch, so the caller must pass the pair that
 * matches the action. Action 0 closes a dialog on the comments screen, raises checkTerms and opens
 * the terms-of-use screen. Action 1 plays a click sound and opens a city message's large image.
 * Any other code opens group message content, with an index worked out from the media count.
 */
package tat.example.ildar.seer.cities;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class ContentOpenClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public ContentOpenClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        Object dialogObj = this.payload;
        Object activityObj = this.target;

        switch (action) {
            // Expects the comments activity as target and its AlertDialog as payload; any other
            // types throw ClassCastException.
            case 0:
                City_Comments_List_Activity dialogActivity = (City_Comments_List_Activity) activityObj;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)dialogObj;
                // The dialog is dismissed before the flag is set and the terms screen starts, so
                // it is not left showing behind the new screen.
                dialog.dismiss();
                dialogActivity.checkTerms = true;
                Intent openTerms = new Intent(dialogActivity, Terms_Of_Use_Activity.class);
                dialogActivity.startActivity(openTerms);
                return;
            // Expects a city MessageAdapter as target and the clicked Message as payload.
            case 1:
                City_Messages_List_Activity.MessageAdapter adapter = (City_Messages_List_Activity.MessageAdapter) activityObj;
                City_Messages_List_Activity.Message imageMessage = (City_Messages_List_Activity.Message) dialogObj;
                adapter.activity.playClickSound();
                Intent openImage = new Intent(adapter.activity, Open_Image_Activity.class);
                // The path is the base URL + images/messages/large/ + id + .jpg, so message id 42
                // gives <base>images/messages/large/42.jpg.
                String image_url = imageMessage.imageBaseUrl + "images/messages/large/" + imageMessage.messageId + ".jpg";
                openImage.putExtra("image_url", image_url);
                adapter.activity.startActivity(openImage);
                return;
            // Every code other than 0 and 1 lands here and expects a group MessageItemHolder and a
            // MessageItem.
            default:
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) activityObj;
                Group_Messages_List_Activity.MessageItem messageItemNew = (Group_Messages_List_Activity.MessageItem) dialogObj;
                // The index passed on is one less than the media count: 7 gives 6 and 8 gives 7.
                // Any other count, including 9, gives 8.
                if (messageItemNew.mediaCount == 7) {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 6, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);
                } else if (messageItemNew.mediaCount == 8) {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 7, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);
                } else {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 8, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);
                }
        }
    }
}
