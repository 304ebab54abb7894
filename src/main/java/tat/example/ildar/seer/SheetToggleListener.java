/*
 * Handles a click in two modes. Mode 0 flips the main activity's bottom sheet between collapsed
 * and expanded. Any other mode opens the profile of the author stored on the city comments
 * activity.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class SheetToggleListener implements View.OnClickListener {
    public final int mode;
    public final FragmentActivity context;

    public SheetToggleListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.context = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.context;
                mainActivity.playClickSound();
                BottomSheetBehavior behavior = mainActivity.bottomSheetBehavior;
                int state = behavior.getState();
                // switch between collapsed (4) and expanded (3)
                if (state == 4) {
                    behavior.setState(3);
                    return;
                } else if (state == 3) {
                    behavior.setState(4);
                    return;
                }
                // A sheet in any other state, such as hidden (5), falls through to here unchanged,
                // and the click only plays the sound.
                return;
            default:
                City_Comments_List_Activity cityCommentsListActivity = (City_Comments_List_Activity) this.context;
                cityCommentsListActivity.playClickSound();
                // authorId is read from the activity at click time, so it reflects whichever
                // author was last set there.
                cityCommentsListActivity.openProfile(cityCommentsListActivity.authorId);
                return;
        }
    }
}
