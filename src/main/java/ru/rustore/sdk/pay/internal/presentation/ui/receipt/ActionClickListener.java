/*
 * Routes a view click to one of three actions, chosen by the integer type fixed at construction,
 * and casts the stored target to the object that action expects. Type 0 closes the receipt bottom
 * sheet held by the view model's router. Type 1 re-runs location work on the main map screen.
 * Every other type closes the followers list screen. Each type must be paired with a matching
 * target, or the cast in onClick throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ReceiptSendingFragment outer = (ReceiptSendingFragment) this.target;
                BottomSheetDialogFragment dialog = ((ReceiptViewModel) outer.viewModel.getValue()).router.owner.bottomSheet;
                // The router's owner may hold no bottom sheet, so dismiss is only called when one
                // exists.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                int filterId = Main_Activity.markerType;
                Main_Activity host = (Main_Activity) this.target;
                host.playClickSound();
                // followLocation is cleared before refreshMap(false, true), so the refresh runs
                // with following off. A new LocationTask then starts with the host's latitude and
                // longitude passed as decimal strings.
                host.followLocation = false;
                host.refreshMap(false, true);
                Main_Activity.LocationTask.start(host.new LocationTask(), String.valueOf(host.latitude), String.valueOf(host.longitude));
                return;
            default:
                ArrayList list = Group_Followers_List_Activity.followers;
                Group_Followers_List_Activity host2 = (Group_Followers_List_Activity) this.target;
                host2.playClickSound();
                host2.finish();
                return;
        }
    }
}
