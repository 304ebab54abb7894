/*
 * Click handler for a terms-of-use dialog: with the box checked it dismisses the dialog, calls
 * onTermsAccepted and stores 1 under termsofuse; unchecked, it only shows a toast and keeps the
 * dialog open.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;

public final class TermsCheckListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final CheckBox termsCheckBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsCheckListener(final Main_Activity activity, final CheckBox termsCheckBox, final androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (termsCheckBox.isChecked()) {
            // The dialog is dismissed before onTermsAccepted runs, and the setting is saved only
            // after that call returns.
            dialog.dismiss();
            activity.onTermsAccepted();
            activity.saveIntSetting(1, "termsofuse");
        } else {
            activity.showToast(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
