/*
 * Click listener whose behaviour is chosen by an integer case id given at construction, with its
 * owner held as a plain Object and cast inside each branch. Case 0 reads the current state of the
 * view model obtained from d.W, makes an analytics.c call shaped by that state, resets a shared
 * holder and then navigates to a new p instance. Any other id shows a one-item dialog on an image
 * activity.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import android.view.View;

import androidx.activity.y;

import ru.rustore.sdk.pay.internal.presentation.analytics.u;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.f;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.p;
import ru.rustore.sdk.pay.model.ProductType;

import tat.example.ildar.seer.MainLikeDialogListener;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;

public final class a implements View.OnClickListener {
    /**
     * Branch selector; every value other than 0 falls through to the dialog branch.
     */
    public final int b_4;
    /**
     * Cast to d for case 0 and to Open_Image_Activity otherwise; an id paired with the wrong owner
     * throws ClassCastException on the first click.
     */
    public final Object c_3;

    public a(int i, Object o) {
        b_4 = i;
        c_3 = o;
    }

    @Override
    public final void onClick(View view) {
        // The case id selects which screen this listener serves.
        switch (b_4) {
            case 0:
                {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.c viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.c) ((d) this.c_3).W
                            .getValue();
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a action = viewModel.f_3.c;
                    if (action instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.b) {
                        u analytics = (u) viewModel.d_3.r2.getValue();
                        ru.rustore.sdk.pay.internal.presentation.analytics.c source = ru.rustore.sdk.pay.internal.presentation.analytics.c.APPLICATION;
                        ru.rustore.sdk.pay.internal.purchase.result.domain.c.a.b result = ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.b) action).a;
                        analytics.c(source, result.d, result.c);
                    } else if (action instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e) {
                        ru.rustore.sdk.pay.internal.purchase.product.domain.e product = ((ru.rustore.sdk.pay.internal.purchase.product.domain.d) viewModel.d_3.S1.getValue()).a.b.a;
                        u analytics = (u) viewModel.d_3.r2.getValue();
                        ProductType productType;
                        ru.rustore.sdk.pay.internal.presentation.analytics.c source;
                        // The source stays null when the product read from S1 or its product type
                        // is missing, and that null is still passed on to analytics.c.
                        if (product != null && (productType = product.g) != null) {
                            source = ru.rustore.sdk.pay.internal.presentation.analytics.a.d(productType);
                        } else {
                            source = null;
                        }
                        ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2 result = ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e) action).a;
                        analytics.c(source, result.c, result.b);
                    }
                    ((ru.rustore.sdk.pay.internal.purchase.active.data.c) viewModel.d_3.J2.getValue()).a = ru.rustore.sdk.pay.internal.purchase.active.domain.b.c.a;
                    ru.rustore.sdk.pay.internal.presentation.navigation.b navigator = ((f) viewModel.d_3.N1.getValue()).a;
                    p fragment = new p();
                    navigator.b(fragment, new y(1, fragment));
                    return;
                }
            default:
                {
                    String[] items = new String[1];
                    Open_Image_Activity activity = (Open_Image_Activity) this.c_3;
                    // onUserAction is called before the dialog is built, so it runs even if the
                    // user then dismisses the dialog without choosing.
                    activity.onUserAction();
                    items[0] = activity.getResources().getString(R.string.report_image_text);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setItems(items, new MainLikeDialogListener(activity, 1));
                    // Cancelable, so the dialog can be dismissed without picking the single item,
                    // and then the item listener is not invoked.
                    builder.setCancelable(true);
                    builder.create().show();
                    return;
                }
        }
    }
}
