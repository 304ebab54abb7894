/*
 * Dispatches a view click by mode. Mode 0 opens the main activity's primary link, mode 1 steps its
 * energy-save level and stores the choice, and any other mode passes the click to s11.a. The
 * stored callback must be a Main_Activity for modes 0 and 1 and an s11 for the rest, or the cast
 * fails.
 */
package tat.example.ildar.seer;

import android.view.KeyEvent;
import android.view.View;

import com.yandex.mobile.ads.impl.s11;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback context;

    public ModeClickListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.context = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.context;
                mainActivity.playClickSound();
                mainActivity.openLink(mainActivity.primaryLink);
                return;
            case 1:
                Main_Activity energyActivity = (Main_Activity) this.context;
                energyActivity.playClickSound();
                // cycles the energy-save level 3 -> 1 -> 2 -> 3
                try {
                    int energySaveMode = energyActivity.energySaveMode;
                    // Each step sets the field, applies that level and saves it under
                    // energysaveint. A stored value other than 1, 2 or 3 matches no branch and
                    // stays as it is.
                    if (energySaveMode == 3) {
                        energyActivity.energySaveMode = 1;
                        energyActivity.map.l(1);
                        energyActivity.applyEnergyLevelOne();
                        energyActivity.saveIntSetting(1, "energysaveint");
                    } else if (energySaveMode == 1) {
                        energyActivity.energySaveMode = 2;
                        energyActivity.map.l(1);
                        energyActivity.applyEnergyLevelTwo();
                        energyActivity.saveIntSetting(2, "energysaveint");
                    } else if (energySaveMode == 2) {
                        energyActivity.energySaveMode = 3;
                        energyActivity.applyEnergyLevelThree();
                        energyActivity.saveIntSetting(3, "energysaveint");
                    }
                } catch (NullPointerException e) {
                }
                // The UI is refreshed even when the level did not change or the block threw.
                energyActivity.updateUi();
                return;
            default:
                s11.a((s11) this.context, view);
                return;
        }
    }
}
