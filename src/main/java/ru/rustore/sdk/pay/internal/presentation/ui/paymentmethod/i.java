/*
 * Click listener with three kind-selected actions. It calls c() on a value read through the
 * target's W field, closes the content viewer after halting any shown video, or asks for
 * confirmation before account deletion on the profile screen. The deletion dialog is
 * non-cancelable and is not shown for a finishing activity.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.b0;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.profile.CancelDialogWithRefreshListener;
import tat.example.ildar.seer.profile.DeleteAccountDialogListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class i implements View.OnClickListener {
    public final int b;
    public final Object c;

    public i(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                ((ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b) ((j) this.c).W.getValue()).c();
                return;
            }
            case 1: {
                Group_Open_Content_Activity activity = (Group_Open_Content_Activity) this.c;
                int i = Group_Open_Content_Activity.START_INDEX;
                activity.playClick();
                // Two player references are halted only while a video is shown: the activity's own
                // player field and the player held by the PlayerView, each null-checked
                // separately.
                if (activity.videoShown) {
                    b0 player = activity.player;
                    if (player != null) {
                        player.u(false);
                        activity.player.stop();
                        activity.player.b(5, 0L);
                    }
                    if (activity.playerView.getPlayer() != null) {
                        // Through the Player interface this pauses playback, stops it and seeks
                        // back to position 0 before the activity finishes.
                        activity.playerView.getPlayer().setPlayWhenReady(false);
                        activity.playerView.getPlayer().stop();
                        activity.playerView.getPlayer().seekTo(0L);
                    }
                }
                // finish runs whether or not a video was shown.
                activity.finish();
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                int i2 = My_Profile_Activity.DEFAULT_VALUE;
                profileActivity.playClickSound();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileActivity);
                dialogBuilder.setTitle(R.string.standart_alert_title);
                dialogBuilder.setPositiveButton(R.string.ok_button_text, new DeleteAccountDialogListener(profileActivity)).setNegativeButton(R.string.cancel_button_text, new CancelDialogWithRefreshListener(profileActivity));
                String alertMessage = profileActivity.getResources().getString(R.string.alert_delete_account);
                dialogBuilder.setMessage(alertMessage);
                // A finishing activity returns before create, so no dialog window is attached to a
                // closing activity.
                if (profileActivity.isFinishing()) {
                    return;
                }
                Dialog dialog = dialogBuilder.create();
                // Non-cancelable: back presses and outside taps are ignored, so only the OK or
                // Cancel button closes the dialog.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }
}
