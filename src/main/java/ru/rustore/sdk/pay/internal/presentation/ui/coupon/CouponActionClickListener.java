/*
 * Click listener chosen by kind across three owners. Kind 0 retries coupon loading through the
 * coupon list fragment's view model. Kind 1 hides the main activity's menu and shows its current
 * section again. Any other kind opens content in the comments activity. Owner is untyped and cast
 * to the type each kind expects, so a mismatched pairing throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.view.View;

import java.util.ArrayList;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponState;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CouponActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CouponActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CouponViewModel viewModel = (CouponViewModel) ((CouponListFragment) this.owner).viewModelLazy.getValue();
                CouponState state = viewModel.stateHolder.state;
                // Retry loading after an error.
                if (state instanceof CouponState.ErrorState) {
                    // The state switches to loading before the reload begins, and the purchase id,
                    // invoice id and coupons kept in the error state feed the retry.
                    viewModel.stateHolder.setState(CouponState.LoadingState.INSTANCE);
                    CouponState.ErrorState error = (CouponState.ErrorState) state;
                    // The coupons are cast to ArrayList, so the error state must hold an ArrayList
                    // at runtime or the click throws.
                    viewModel.loadCoupons(error.purchaseId, error.invoiceId, (ArrayList) error.coupons);
                }
                // In any other state the click does nothing.
                return;
            }
            case 1: {
                int mode = Main_Activity.currentMode;
                Main_Activity activity = (Main_Activity) this.owner;
                activity.hideMenu();
                activity.showSection(activity.currentSection);
                return;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.owner;
                int type = activity.imageCount;
                // Type 4 opens with mode 3, types 5, 6, 8 and 9 with mode 4, and every other type
                // with mode 5. For example, type 7 gives mode 5.
                if (type == 4) {
                    activity.openContent(activity.messageId, 3, type, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                } else if (type != 5 && type != 6 && type != 8 && type != 9) {
                    activity.openContent(activity.messageId, 5, type, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                } else {
                    activity.openContent(activity.messageId, 4, type, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                }
                return;
            }
        }
    }
}
