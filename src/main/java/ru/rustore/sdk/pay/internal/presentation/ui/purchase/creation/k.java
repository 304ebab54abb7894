/*
 * Runs one of two click actions picked by the kind given at construction. Any kind other than 0
 * adds a '#' to the message field of the create-message screen and posts a runnable to run 250 ms
 * later. Kind 0 reads the current screen state from the d value held in the fragment p's W, and
 * acts only when the state is c.a or c.b and its status is b.d. It then either emits event a.c,
 * when the state's d flag is set, or publishes the status as b.c and calls e to go on with the
 * purchase, passing a callback.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import com.yandex.mobile.ads.impl.Q2;

import ru.rustore.sdk.pay.model.InvoiceId;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class k implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b_4;
    public final Object c_3;

    public k(int kind, Object target) {
        this.b_4 = kind;
        this.c_3 = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b_4) {

            default:
                Group_Create_Message_Activity group_Create_Message_Activity = (Group_Create_Message_Activity) this.c_3;

                // An empty field is set to just '#' and gets a t runnable. Otherwise '#' is
                // appended to the current text and a Q2 runnable is posted. Both runnables run 250
                // ms later on the view's thread, after setText here has finished. Either way the
                // cursor is then moved to the end of the new text.
                if (group_Create_Message_Activity.messageEditText.getText().toString().length() == 0){
                    group_Create_Message_Activity.messageEditText.setText("#");
                    group_Create_Message_Activity.messageEditText.postDelayed(new ru.cydatia.sdk.t(2, group_Create_Message_Activity),250);
                } else {
                    String s = group_Create_Message_Activity.messageEditText.getText().toString();
                    group_Create_Message_Activity.messageEditText.postDelayed(new Q2(1, group_Create_Message_Activity),250);
                    String t = s + "#";
                    group_Create_Message_Activity.messageEditText.setText(t);
                }
                group_Create_Message_Activity.messageEditText.setSelection(group_Create_Message_Activity.messageEditText.getText().length());
                break;
            case 0:
                p purchaseCreationFragment = (p) this.c_3;
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d value = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d) purchaseCreationFragment.W.getValue();
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c state = value.f.c;
                // Only c.a and c.b states are handled. Any other state, or a status other than
                // b.d, leaves the click without effect.
                boolean isApplicationState = state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a;
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.a.c event = ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.a.c.a;
                if (isApplicationState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a) state;
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b purchaseCreationState = applicationState.b;
                    if (purchaseCreationState instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) {
                        // With d set, the click only emits the a.c event through h, and the
                        // published state is left as it was.
                        if (applicationState.d) {
                            value.h.b(event);
                        } else {
                            // The new state is built by c.a.a from the current one, with a b.c
                            // status made from the b.d payload. It is published through f.b before
                            // e runs. e then gets that payload's a, the details' b, the
                            // APPLICATION type, the invoice id and an r callback holding the view
                            // model, the old state and the invoice id.
                            value.f.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a.a(applicationState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.c(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) purchaseCreationState).a), null, null, 125));
                            ru.rustore.sdk.pay.internal.purchase.application.domain.b purchaseDetails = applicationState.e;
                            InvoiceId invoiceId = purchaseDetails.c;
                            value.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) applicationState.b).a.a, purchaseDetails.b, ru.rustore.sdk.pay.internal.presentation.analytics.c.APPLICATION, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.r(value, applicationState, invoiceId));
                        }
                    }
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b) state;
                    if (productState.b instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) {
                        // For products, the analytics type is derived by a.d from the details' g
                        // rather than fixed as in the application branch. It is computed before
                        // the d check.
                        ru.rustore.sdk.pay.internal.presentation.analytics.c purchaseType = ru.rustore.sdk.pay.internal.presentation.analytics.a.d(productState.e.g);
                        if (productState.d) {
                            value.h.b(event);
                        } else {
                            // This mirrors the application branch: the state is copied through
                            // c.b.a with a b.c status and published first. Then e runs with the
                            // details' d, the derived type, invoice id e and an s callback that
                            // also carries that type.
                            value.f.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b.a(productState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.c(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) productState.b).a), null, null, 509));
                            ru.rustore.sdk.pay.internal.purchase.product.domain.e productDetails = productState.e;
                            InvoiceId invoiceId2 = productDetails.e;
                            value.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.d) productState.b).a.a, productDetails.d, purchaseType, invoiceId2, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.s(value, productState, purchaseType, invoiceId2));
                        }
                    }
                }
                break;
        }
    }
}
