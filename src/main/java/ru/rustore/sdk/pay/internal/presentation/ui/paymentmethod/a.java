/*
 * Click listener whose constructor kind picks one of three actions on the stored target. It can
 * run a Function0 callback, open a message's content from the comments screen with an argument
 * derived from the image count, or show the nickname dialog on the profile screen. Kind and target
 * sit in final fields, so one class serves several buttons. The target must match the type its
 * branch casts to, or the click fails with ClassCastException.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.DialogOkClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SettingsDialogClickListener;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class a implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 and 1 have their own cases, and every other value, negative
     * ones included, runs the profile branch.
     */
    public final int b;
    /**
     * Cast in onClick to the type the chosen branch needs, so a mismatched target only fails when
     * the view is clicked, not at construction.
     */
    public final Object c;

    public a(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                kotlin.jvm.functions.Function0 onRequestPermission = (kotlin.jvm.functions.Function0) this.c;
                onRequestPermission.invoke();
                return;
            }
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                // Worked mapping from image count to the second openContent argument: 4 gives 4;
                // 5, 6, 8 or 9 give 5; anything else, such as 7 or 0, gives 6.
                int imageCount = activity.imageCount;
                if (imageCount == 4) {
                    activity.openContent(activity.messageId, 4, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                }
                if (imageCount == 5 || imageCount == 6 || imageCount == 8 || imageCount == 9) {
                    activity.openContent(activity.messageId, 5, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                }
                activity.openContent(activity.messageId, 6, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                // Signed-out users only get a toast. playClickSound runs only for signed-in
                // users here.
                if (profileActivity.signedIn) {
                    profileActivity.playClickSound();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileActivity);
                    View dialogView = android.view.View.inflate(profileActivity, R.layout.dialog_set_name, null);
                    // The EditText reference is written to the activity's textInput field before
                    // the dialog is shown, replacing any reference left by an earlier dialog.
                    profileActivity.textInput = (EditText) dialogView.findViewById(R.id.editName);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setTitle(R.string.create_nick_alert_text);
                    dialogBuilder.setPositiveButton(R.string.ok_button_text, new DialogOkClickListener(profileActivity, 1)).setNegativeButton(R.string.cancel_button_text, new SettingsDialogClickListener(profileActivity, 1));
                    dialogBuilder.create().show();
                    return;
                }
                profileActivity.showToast(profileActivity.getResources().getString(R.string.toast_please_sign_in));
                return;
            }
        }
    }
}
