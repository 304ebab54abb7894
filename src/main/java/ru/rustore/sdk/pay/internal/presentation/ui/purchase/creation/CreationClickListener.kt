/*
 * Handles clicks for two unrelated screens, chosen by the action code given at construction. Code
 * 1 opens a message's content with a mode taken from its image count. Any other code appends a
 * label to a message draft. The target is cast without a check, so a target that does not match
 * its action throws ClassCastException on click.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import tat.example.ildar.seer.R
import tat.example.ildar.seer.groups.Group_Comments_List_Activity
import tat.example.ildar.seer.groups.Group_Create_Message_Activity

// action selects which handler runs for the target this listener was created with
internal class CreationClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            1 -> {
                val activity = target as Group_Comments_List_Activity
                val counter = activity.imageCount
                // Maps the image count to openContent's second argument: 3 gives 2; 4, 5, 7 or 8
                // give 3; anything else, such as 0, 6 or 9, gives 4.
                if(counter==3)
                    activity.openContent(activity.messageId, 2, counter, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus)
                else if(counter==4 || counter==5 || counter==7 || counter==8)
                    activity.openContent(activity.messageId, 3, counter, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus)
                else
                    activity.openContent(activity.messageId, 4, counter, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus)
            }

            else -> {
                val activity = target as Group_Create_Message_Activity
                // Both branches end by putting the cursor after the added label.
                if(activity.messageEditText.length() == 0) {
                    activity.messageEditText.setText("\ud83c\udfa5" + activity.resources.getString(R.string.button_camera_text))
                    activity.messageEditText.setSelection(activity.messageEditText.text.length)
                }
                else {
                    activity.messageEditText.setText(activity.messageEditText.text.toString() + "\ud83c\udfa5" + activity.resources.getString(R.string.button_camera_text))
                    activity.messageEditText.setSelection(activity.messageEditText.text.length)
                }
                // Position 2 goes with the camera label, as position 1 goes with the label in
                // PurchaseClickListener.
                activity.themeSpinner.setSelection(2)
            }
        }
    }
}
