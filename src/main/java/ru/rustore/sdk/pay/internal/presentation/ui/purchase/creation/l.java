/*
 * Runs one of two click actions picked by the kind given at construction. Any kind other than 0
 * adds a fixed symbol and a string resource to the message field, moves the cursor to the end and
 * selects position 1 of the theme spinner. Kind 0 turns the fragment's k0 view by half a turn. It
 * then flips an expanded flag in the current screen state held by the d value from p's W. The
 * analytics b call is made only when the flag goes from false to true.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class l implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b_4;
    public final Object c_3;

    public l(int kind, Object target) {
        this.b_4 = kind;
        this.c_3 = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b_4) {

            default:
                Group_Create_Message_Activity group_Create_Message_Activity = (Group_Create_Message_Activity) this.c_3;

                // An empty field receives just the symbol and resource text. Otherwise that text
                // is appended after the existing content. setSelection uses the length read back
                // after setText, so the cursor lands after the inserted text.
                if (group_Create_Message_Activity.messageEditText.getText().toString().length() == 0){
                    String  instructionsText = "\uD83D\uDE94" + group_Create_Message_Activity.getResources().getString(R.string.button_dps_text);
                    group_Create_Message_Activity.messageEditText.setText(instructionsText);
                    group_Create_Message_Activity.messageEditText.setSelection(group_Create_Message_Activity.messageEditText.getText().length());
                } else {
                    String s = group_Create_Message_Activity.messageEditText.getText().toString();
                    String instructionsText = s + "\uD83D\uDE94"+ group_Create_Message_Activity.getResources().getString(R.string.button_dps_text);
                    group_Create_Message_Activity.messageEditText.setText(instructionsText);
                    group_Create_Message_Activity.messageEditText.setSelection(group_Create_Message_Activity.messageEditText.getText().length());

                }
                // The spinner moves to position 1 only after the text is in place. The camera
                // button in n selects position 2 instead.
                group_Create_Message_Activity.themeSpinner.setSelection(1);
                break;
            case 0:
                p purchaseCreationFragment = (p) this.c_3;
                View arrow = purchaseCreationFragment.k0;
                if (arrow != null) {
                    // Rotation is relative to the current angle, so successive clicks go 0 to 180,
                    // then 360, and so on. A null k0 only skips the animation, and the state below
                    // still toggles.
                    arrow.animate().rotation(arrow.getRotation() + 180.0f).start();
                }
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d value = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d) purchaseCreationFragment.W.getValue();
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c state = value.f.c;
                if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a) state;
                    // expand is the negation of the nested model's d, so a collapsed false becomes
                    // true. Analytics runs only in that opening direction, with the APPLICATION
                    // type, invoice id c and detail b.
                    boolean expand = !applicationState.c.d;
                    if (expand) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.s purchaseAnalytics = (ru.rustore.sdk.pay.internal.presentation.analytics.s) value.d_3.p2.getValue();
                        ru.rustore.sdk.pay.internal.purchase.application.domain.b purchaseDetails = applicationState.e;
                        purchaseAnalytics.b(ru.rustore.sdk.pay.internal.presentation.analytics.c.APPLICATION, purchaseDetails.c, purchaseDetails.b);
                    }
                    // The new flag goes into a copy of the nested model made by model.c.a. That
                    // model goes into a copy of the state made by c.a.a, which f.b then publishes.
                    value.f.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a.a(applicationState, null, null, ru.rustore.sdk.pay.internal.presentation.model.c.a(applicationState.c, null, null, expand, 7), null, 123));
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b) state;
                    boolean expandProduct = !productState.c.d;
                    if (expandProduct) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.s purchaseAnalytics2 = (ru.rustore.sdk.pay.internal.presentation.analytics.s) value.d_3.p2.getValue();
                        // For products, the analytics type comes from a.d over the details' g
                        // rather than a fixed value.
                        ru.rustore.sdk.pay.internal.presentation.analytics.c purchaseType = ru.rustore.sdk.pay.internal.presentation.analytics.a.d(productState.e.g);
                        ru.rustore.sdk.pay.internal.purchase.product.domain.e productDetails = productState.e;
                        purchaseAnalytics2.b(purchaseType, productDetails.e, productDetails.d);
                    }
                    value.f.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b.a(productState, null, null, ru.rustore.sdk.pay.internal.presentation.model.c.a(productState.c, null, null, expandProduct, 7), null, 507));
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d subscriptionState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) state;
                    // Subscription states keep the flag directly in g rather than in a nested
                    // model. They always log with the SUBSCRIPTION type. The copy made through
                    // c.d.a receives the negated flag.
                    boolean expandSubscription = !subscriptionState.g;
                    if (!subscriptionState.g) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.s purchaseAnalytics3 = (ru.rustore.sdk.pay.internal.presentation.analytics.s) value.d_3.p2.getValue();
                        ru.rustore.sdk.pay.internal.presentation.analytics.c subscriptionType = ru.rustore.sdk.pay.internal.presentation.analytics.c.SUBSCRIPTION;
                        ru.rustore.sdk.pay.internal.purchase.product.domain.e subscriptionDetails = subscriptionState.b;
                        purchaseAnalytics3.b(subscriptionType, subscriptionDetails.e, subscriptionDetails.d);
                    }
                    value.f.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d.a(subscriptionState, null, null, expandSubscription, 191));
                }
                break;
        }
    }
}
