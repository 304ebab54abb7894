package com.yandex.mobile.ads.impl;

import android.content.SharedPreferences;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Kind 1, on a group message with a video: the fifth picture opens in the content viewer. Kind 2,
 * on the terms of use: acceptance is stored ("termsofuse" = 1), the accept button goes and the
 * screen closes.
 */
public final class B2 implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public B2(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) target;
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) argument;
                Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 5, item.mediaCount, item.blurFlags, item.mediaServer, item.videoFlags);
                return;
            }
            default: {
                Terms_Of_Use_Activity activity = (Terms_Of_Use_Activity) target;
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putInt("termsofuse", 1);
                editor.apply();
                ((View) argument).setVisibility(View.GONE);
                activity.finish();
                return;
            }
        }
    }
}
