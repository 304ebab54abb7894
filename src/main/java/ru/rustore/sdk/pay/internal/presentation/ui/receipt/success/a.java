package ru.rustore.sdk.pay.internal.presentation.ui.receipt.success;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.ProfileRedirectClickListener;

/**
 * App click actions chosen by kind: 1 is the map screen's hide button, which clears the open
 * marker's sheet, the drawn circle and the address line, 2 the add-message button of
 * City_Messages_List_Activity. target must be the class that the matching case casts it to.
 */
public final class a implements View.OnClickListener {
    public final int b;
    public final Object c;

    public a(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.c;
                activity.playClickSound();
                activity.hideSheets();
                if (activity.pulseCircle != null) {
                    activity.pulseCircle.remove();
                    activity.pulseCircle = null;
                }
                activity.addressText.setText("");
                return;
            }
            case 2: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) this.c;
                // Writing needs a signed-in account. Without one, an alert offers the profile
                // screen, where the user signs in.
                if (activity.acct != null) {
                    // The create screen opens only when termsofuse is stored as 1. Otherwise the
                    // terms dialog comes first, and accepting it opens the create screen.
                    if (activity.preferences.contains("termsofuse") && activity.preferences.getInt("termsofuse", 0) == 1) {
                        activity.openCreateMessage();
                    } else {
                        activity.showUserAgreement();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.standart_alert_title);
                    builder.setMessage(R.string.alert_dont_sign_in);
                    builder.setPositiveButton(R.string.ok_button_text, new ProfileRedirectClickListener(activity));
                    builder.create().show();
                }
                return;
            }
        }
    }
}
