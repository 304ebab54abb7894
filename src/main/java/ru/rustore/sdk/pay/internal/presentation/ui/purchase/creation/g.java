/*
 * Runs one of two click actions picked by the kind given at construction. Kind 0 casts the target
 * to p, takes the value of its W holder as d and calls i on it. Any other kind toggles sound on
 * the group comments screen: it flips enabledFlag, swaps the volume button icon and passes a level
 * to the player's e.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class g implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;

    public g(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {

            default:
                Group_Comments_List_Activity group_Comments_List_Activity = (Group_Comments_List_Activity) this.c;
                // A true enabledFlag means sound is on, so a click sets it false, shows the muted
                // icon and passes 0.0, and the reverse passes 1.0. A null player only skips the
                // level call, so the flag and icon still flip.
                if(group_Comments_List_Activity.enabledFlag){
                    group_Comments_List_Activity.enabledFlag = false;
                    group_Comments_List_Activity.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    if (group_Comments_List_Activity.player != null) {
                        group_Comments_List_Activity.player.e(0.0f);
                    }
                } else {
                    group_Comments_List_Activity.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    group_Comments_List_Activity.enabledFlag = true;
                    if (group_Comments_List_Activity.player != null) {
                        group_Comments_List_Activity.player.e(1.0f);
                    }
                }
                break;
            case 0:
                ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d) ((p) this.c).W.getValue()).i();
                break;
        }
    }
}
