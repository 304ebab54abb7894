/*
 * Accept button for the terms dialog. With the checkbox ticked, it closes the dialog, opens the
 * comment dialog and saves termsofuse as 1. Otherwise it shows a reminder and leaves the dialog
 * open.
 */
package tat.example.ildar.seer.cities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final City_Comments_List_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsAcceptClickListener(City_Comments_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        City_Comments_List_Activity activity = this.activity;
        if (this.checkBox.isChecked()) {
            this.dialog.dismiss();
            // The comment dialog opens before the preference is written, since apply() does not
            // block.
            activity.showCommentDialog();
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            // An unticked box keeps the dialog up and saves nothing, so the user can tick it and
            // press again.
            activity.showMessage(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
