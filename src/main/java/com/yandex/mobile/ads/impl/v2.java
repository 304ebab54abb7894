/*
 * Click listener that opens the comments of one group message; kind is stored but never read.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Kind 1: the message's comment button opens its comments. */
public final class v2 implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public v2(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // target is the row's holder, argument its MessageItem; openComments receives that item's
        // messageId.
        Group_Messages_List_Activity activity = ((Group_Messages_List_Activity.MessageItemHolder) target).activity;
        activity.openComments(((Group_Messages_List_Activity.MessageItem) argument).messageId);
    }
}
