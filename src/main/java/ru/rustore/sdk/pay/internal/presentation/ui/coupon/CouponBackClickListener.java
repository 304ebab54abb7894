package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Every kind expects owner to be a comments activity (the coupon list's back button, once
 * kind 0, is CouponListBackClickListener).
 */
public final class CouponBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CouponBackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.owner;
                // Always opens mode 4, whatever the comment type.
                activity.openContent(activity.messageId, 4, activity.imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                return;
            }
        }
    }
}
