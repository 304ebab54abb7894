/*
 * Handles the confirm click of a terms-of-use dialog. When the check box is ticked, it closes the
 * dialog, opens group creation and records acceptance in preferences. When the box is not ticked,
 * the dialog stays open.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;


import tat.example.ildar.seer.R;

public final class TermsAcceptListener implements View.OnClickListener {

    public final Groups_List_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsAcceptListener(Groups_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked()) {
            dialog.dismiss();
            this.activity.openCreateGroup();
            // The key "termsofuse" is stored as 1, and apply writes it without blocking.
            SharedPreferences.Editor editor = this.activity.preferences.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            String message = this.activity.getResources().getString(R.string.toast_terms_of_use);
            // The reminder text from resources is passed, with the activity, to a runnable posted
            // on the UI thread.
            this.activity.runOnUiThread(new com.google.firebase.components.j(this.activity, 1, message));
        }
    }
}
