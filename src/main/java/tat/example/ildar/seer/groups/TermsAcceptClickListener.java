/*
 * Accept button for the terms dialog. With the box ticked, it closes the dialog, opens the comment
 * dialog and stores termsofuse as 1. With the box unticked, it shows a reminder toast and keeps
 * the dialog open.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final CheckBox termsCheckBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsAcceptClickListener(Group_Comments_List_Activity activity, CheckBox termsCheckBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (termsCheckBox.isChecked()) {
            dialog.dismiss();
            activity.showCommentDialog();
            SharedPreferences.Editor editor = activity.settings.edit();
            editor.putInt("termsofuse", 1);
            // apply changes the in-memory value at once and writes it to disk in the background.
            editor.apply();
        } else {
            activity.showMessage(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
