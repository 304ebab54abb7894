/*
 * Click handler for a terms-of-use dialog. The user can continue only when the checkbox is ticked,
 * which opens message creation and records the acceptance.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final CheckBox termsCheckBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsOfUseClickListener(Group_Messages_List_Activity activity, CheckBox termsCheckBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(termsCheckBox.isChecked()) {
            dialog.dismiss();
            activity.openCreateMessage();
            // Stores termsofuse=1 in activity.prefs. apply writes asynchronously, and this runs
            // after openCreateMessage has already been called.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        }
        else {
            // An unticked box leaves the dialog open and only shows the toast_terms_of_use
            // message.
            activity.showToast(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
