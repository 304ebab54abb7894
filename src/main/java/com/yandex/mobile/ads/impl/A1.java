/*
 * Handles the report button of the content viewer. Kind is never read, so every instance casts
 * target to Group_Open_Content_Activity.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.groups.ReportConfirmListener;

/** Kind 1: the report button of the content viewer offers to report the content. */
public final class A1 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public A1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Group_Open_Content_Activity activity = (Group_Open_Content_Activity) target;
        activity.playClick();
        // No dialog is shown on a finishing screen.
        if (!activity.isFinishing()) {
            // The list holds a single entry, and tapping it hands control to
            // ReportConfirmListener.
            String[] items = {activity.getResources().getString(R.string.report_message_text)};
            new AlertDialog.Builder(activity).setItems(items, new ReportConfirmListener(activity)).create().show();
        }
    }
}
