/*
 * Click listener with three kind-selected actions. It calls c() on the value read through the
 * target's W field, opens a comment's content with 1 as the second openContent argument whatever
 * the image count, or signs out from the profile screen after the click sound.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class h implements View.OnClickListener {
    public final int b;
    public final Object c;

    public h(int kind, Object target) {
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
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                activity.openContent(activity.messageId, 1, activity.imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                int i = My_Profile_Activity.DEFAULT_VALUE;
                profileActivity.playClickSound();
                // No sign-in check runs before signOut, unlike the profile branches in a and f.
                profileActivity.signOut();
                return;
            }
        }
    }
}
