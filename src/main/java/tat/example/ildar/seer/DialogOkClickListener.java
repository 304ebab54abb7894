/*
 * Handles the OK button of two dialogs selected by mode. Mode 0 in Main_Activity only hides the
 * keyboard and cancels, and any other mode renames the user in My_Profile_Activity.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final androidx.fragment.app.FragmentActivity context;

    public DialogOkClickListener(androidx.fragment.app.FragmentActivity context, int mode){
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) context;
                activity.hideKeyboard();
                dialog.cancel();
                break;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) context;
                activity.hideKeyboard();
                // A new name is applied only if it is non-empty, differs from the anonim_text
                // resource and is not "0"; for the input "0" nothing changes and the dialog still
                // closes. An accepted name is stored in userName before ChangeNameTask starts.
                if (activity.textInput.getText().toString().length() > 0){
                    String newname = activity.textInput.getText().toString();
                    if (!newname.equals(activity.getResources().getString(R.string.anonim_text))) {
                        if (!newname.equals("0")) {
                            activity.userName = newname;
                            My_Profile_Activity.ChangeNameTask.changeName(activity.new ChangeNameTask(), newname);
                        }
                    }
                }
                dialog.cancel();
            }
        }
    }
}
