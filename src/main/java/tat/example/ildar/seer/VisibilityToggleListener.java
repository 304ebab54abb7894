/*
 * Dispatches a view click by mode. Mode 0 opens the main activity's third link, mode 1 shows or
 * hides its extra panel, and any other mode passes the click to SwitchView.a. The stored callback
 * must match the cast its mode uses.
 */
package tat.example.ildar.seer;

import android.view.KeyEvent;
import android.view.View;

import com.yandex.div.internal.widget.SwitchView;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback context;

    public VisibilityToggleListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.context = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.context;
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) callback;
                mainActivity.playClickSound();
                mainActivity.openLink(mainActivity.thirdLink);
                return;
            case 1:
                Main_Activity panelActivity = (Main_Activity) callback;
                panelActivity.playClickSound();
                // Showing makes the three views visible. Hiding makes them gone and also resets
                // extraPanelState to 0, while showing leaves that state as it was.
                if (!panelActivity.extraPanelShown) {
                    panelActivity.extraPanelShown = true;
                    panelActivity.extraPanel.setVisibility(View.VISIBLE);
                    panelActivity.extraPanelButton.setVisibility(View.VISIBLE);
                    panelActivity.extraPanelText.setVisibility(View.VISIBLE);
                } else {
                    panelActivity.extraPanelShown = false;
                    panelActivity.extraPanelState = 0;
                    panelActivity.extraPanel.setVisibility(View.GONE);
                    panelActivity.extraPanelButton.setVisibility(View.GONE);
                    panelActivity.extraPanelText.setVisibility(View.GONE);
                }
                // updateUi runs after both branches, once the fields and views are set.
                panelActivity.updateUi();
                return;
            default:
                SwitchView.a((SwitchView) callback, view);
                return;
        }
    }
}
