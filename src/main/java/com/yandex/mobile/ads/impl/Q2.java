package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/** Kind 1: after "#" was added to the message text, the cursor moves to the end of the text. */
public final class Q2 implements Runnable {
    public final int kind;
    public final Object target;

    public Q2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
        activity.messageEditText.setSelection(activity.messageEditText.getText().length());
    }
}
