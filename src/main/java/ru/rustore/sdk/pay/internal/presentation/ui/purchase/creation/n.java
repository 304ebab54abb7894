/*
 * Runs one of two click actions picked by the kind given at construction. Any kind other than 0
 * adds a fixed symbol and the camera-button string resource to the message field, moves the cursor
 * to the end and selects position 2 of the theme spinner. Kind 0 gets the router e from the o
 * holder of the d value in the fragment p's W. It then asks the router's navigator to start a VIEW
 * intent for a fixed web address through the navigator's a.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class n implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;

    public n(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {

            default:
                Group_Create_Message_Activity group_Create_Message_Activity = (Group_Create_Message_Activity) this.c;

                // An empty field receives only the symbol and resource text. Otherwise these are
                // appended after the existing text. In both branches the cursor goes to the end of
                // the result before the spinner changes.
                if (group_Create_Message_Activity.messageEditText.getText().toString().length() == 0){
                    String instructionsText = "\uD83D\uDCF8" + group_Create_Message_Activity.getResources().getString(R.string.button_camera_text);
                    group_Create_Message_Activity.messageEditText.setText(instructionsText);
                    group_Create_Message_Activity.messageEditText.setSelection(group_Create_Message_Activity.messageEditText.getText().length());

                } else {
                    String s = group_Create_Message_Activity.messageEditText.getText().toString();
                    String instructionsText = s + "\uD83D\uDCF8"+ group_Create_Message_Activity.getResources().getString(R.string.button_camera_text);
                    group_Create_Message_Activity.messageEditText.setText(instructionsText);
                    group_Create_Message_Activity.messageEditText.setSelection(group_Create_Message_Activity.messageEditText.getText().length());
                }
                group_Create_Message_Activity.themeSpinner.setSelection(2);
                break;
            case 0:
                ru.rustore.sdk.pay.internal.presentation.navigation.router.e router = (ru.rustore.sdk.pay.internal.presentation.navigation.router.e) ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d) ((p) this.c).W.getValue()).d_3.o.getValue();
                router.getClass();
                ru.rustore.sdk.pay.internal.presentation.navigation.b navigator = router.a;
                navigator.getClass();
                // Any failure to start the viewer, such as no app handling the link, is caught and
                // handed to kotlin.ResultKt.createFailure, so the click never throws.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.rustore.ru/help/legal/concent"));
                    // The flag is set on the intent before it reaches startActivity on
                    // navigator.a.
                    intent.setFlags(268435456);
                    navigator.a.startActivity(intent);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    // The failure result is discarded, so nothing outside this method learns that
                    // opening the link failed.
                    kotlin.ResultKt.createFailure(error);
                }
                break;
        }
    }
}
