/*
 * Runs one of two click actions by the construction-time kind. Kind 0 calls i on the d value from
 * the target p's W. Any other kind gates opening group creation on sign-in and terms acceptance.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class i implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;

    public i(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {

            default: {
                Groups_List_Activity groups_List_Activity = (Groups_List_Activity) this.c;
                // The sign-in check comes before the terms check, so a signed-out user sees only
                // the sign-in alert. needsReload is set just before openCreateGroup, and
                // playClickSound runs after whichever branch was taken.
                if (groups_List_Activity.signInAccount != null) {
                    if (groups_List_Activity.isTermsAccepted()) {
                        groups_List_Activity.needsReload = true;
                        groups_List_Activity.openCreateGroup();
                    } else {
                        groups_List_Activity.showTermsDialog();
                    }
                } else {
                    groups_List_Activity.showSignInAlert();
                }
                groups_List_Activity.playClickSound();
                break;

            }
            case 0:
                ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d) ((p) this.c).W.getValue()).i();
                break;
        }
    }
}
