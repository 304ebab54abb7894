/*
 * Handles a sign-in click for two screens chosen by type: 0 casts host to Main_Activity, any other
 * value to Group_Comments_List_Activity. Both check for a signed-in account and a stored
 * termsofuse value of 1 to pick the next dialog, and show a not-signed-in alert when there is no
 * account.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.FragmentActivity host;

    public SignInClickListener(androidx.fragment.app.FragmentActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity target = this.host;
        switch (this.type) {
            case 0:
                int requestCode = Main_Activity.requestCode;
                Main_Activity activity = (Main_Activity) target;
                activity.hideSheets();
                // On the main screen the blocks are tested first: blockedStac is checked before
                // blockedDistance, and each shows its own toast without looking at the account.
                if (!activity.blockedStac) {
                    if (!activity.blockedDistance) {
                        if (activity.googleAccount != null) {
                            // With an account, a stored termsofuse of exactly 1 leads to
                            // showTerms; a missing key or any other value leads to signIn.
                            if (activity.prefs.contains("termsofuse") && activity.prefs.getInt("termsofuse", 0) == 1) {
                                activity.showTerms();
                                return;
                            } else {
                                activity.signIn();
                                return;
                            }
                        }

                        // Without an account an alert is shown, and its OK button uses
                        // MainProfileDialogListener.
                        String string = activity.getResources().getString(R.string.alert_dont_sign_in);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setTitle(R.string.standart_alert_title);
                        builder.setMessage(string);
                        builder.setPositiveButton(R.string.ok_button_text, new MainProfileDialogListener(activity));
                        builder.create().show();
                    } else {
                        activity.showToast(activity.getResources().getString(R.string.sheet_distance_not_interact_toast));
                    }
                } else {
                    activity.showToast(activity.getResources().getString(R.string.sheet_stac_not_interact_toast));
                }
                break;
            default:
                Group_Comments_List_Activity activity2 = (Group_Comments_List_Activity) target;
                if (activity2.signInAccount != null) {
                    // Here a stored termsofuse of 1 opens the comment dialog, and a missing key or
                    // any other value opens the terms dialog.
                    if (activity2.settings.contains("termsofuse") && activity2.settings.getInt("termsofuse", 0) == 1) {
                        activity2.showCommentDialog();
                        return;
                    }
                    activity2.showTermsDialog();
                    return;
                }

                // Without an account the alert's OK button uses SignInProfileDialogListener with
                // argument 1.
                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(activity2);
                builder2.setTitle(R.string.standart_alert_title);
                String string2 = activity2.getResources().getString(R.string.alert_dont_sign_in);
                builder2.setMessage(string2);
                builder2.setPositiveButton(R.string.ok_button_text, new SignInProfileDialogListener(activity2, 1));
                builder2.create().show();
                break;
        }
    }
}
