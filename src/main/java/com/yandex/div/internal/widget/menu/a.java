/*
 * Handles clicks for the main screen and the privacy screen, picking one by the kind fixed at
 * construction. Kind 1 needs a Main_Activity as target, and any other kind needs a
 * Privacy_Activity.
 */
package com.yandex.div.internal.widget.menu;

import android.app.AlertDialog;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TellFriendsListener;
import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * Kind 1, on the main screen: the user is asked to tell friends about the app (TellFriendsListener
 * shares the link). Kind 2, on the privacy screen: the button closes the screen.
 */
public final class a implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // Showing a dialog on a finishing activity can fail with a window token error, so
                // the dialog is skipped then.
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getResources().getString(R.string.tell_message_text))
                            .setPositiveButton(R.string.ok_button_text, new TellFriendsListener(activity))
                            .setNegativeButton(R.string.cancel_button_text, null)
                            .create()
                            .show();
                }
                return;
            }
            // Every kind other than 1 comes here.
            default: {
                Privacy_Activity activity = (Privacy_Activity) target;
                // The sound plays only when the screen has it enabled: both channels at 0.12,
                // priority 1, no loop, normal rate.
                if (activity.soundEnabled) {
                    activity.soundPool.play(activity.clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
                }
                activity.finish();
                return;
            }
        }
    }
}
