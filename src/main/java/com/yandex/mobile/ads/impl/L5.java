/*
 * Handles clicks for two screens. Kind 1 needs a Main_Activity as target, and any other kind a
 * Group_HashTag_Map_Activity.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

/**
 * Kind 1, on the main screen: the menu opens. Kind 2, on the hashtag map: the user guide about
 * the hashtag's coordinates is shown.
 */
public final class L5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public L5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.showMenu();
                return;
            }
            // Every kind other than 1 comes here. Unlike kind 1, no click sound is played.
            default: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
                // The guide is skipped once the screen is finishing, since a dialog cannot be
                // shown on a closing window.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getResources().getString(R.string.title_userguide));
                    builder.setMessage(activity.getResources().getString(R.string.alert_empty_coor_description));
                    // With a null listener, OK only dismisses the guide.
                    builder.setPositiveButton(R.string.ok_button_text, null);
                    builder.create().show();
                }
                return;
            }
        }
    }
}
