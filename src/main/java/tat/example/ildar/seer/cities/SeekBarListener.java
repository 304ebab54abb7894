/*
 * Handles the distance seek bar on the city messages screen. Users without a purchase are held at
 * position 2 and shown a premium dialog, once until it is cancelled. Purchasers trigger a message
 * reload whenever the value differs from lastRadius.
 */
package tat.example.ildar.seer.cities;

import android.widget.SeekBar;

import tat.example.ildar.seer.DialogClickHandler;
import tat.example.ildar.seer.R;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final City_Messages_List_Activity activity;

    public SeekBarListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        City_Messages_List_Activity activity = this.activity;
        // radius is set before the purchase check, so a non-purchaser's rejected value is stored
        // too. The forced setProgress(2) then calls back here and stores 2.
        activity.radius = progress;
        if (seekBar != null) {
            if (!activity.purchased) {
                if (progress != 2) {
                    seekBar.setProgress(2);
                    // loaded keeps the dialog from stacking: it is set true when the dialog shows
                    // and cleared only by DiapasonCancelListener.
                    if (!activity.loaded) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setTitle(R.string.title_premium_text);
                        builder.setMessage(R.string.blocked_all_diapasone);
                        builder.setPositiveButton(R.string.button_activate_premium, new DialogClickHandler(activity, 1));
                        DiapasonCancelListener listener = new DiapasonCancelListener(activity);
                        builder.setOnCancelListener(listener);
                        builder.create().show();
                        activity.loaded = true;
                    }
                }
            } else if (activity.lastRadius != progress) {
                activity.lastRadius = progress;
                activity.loadMessages();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
