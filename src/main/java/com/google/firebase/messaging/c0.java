package com.google.firebase.messaging;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/** Kind 2 runs on its own thread when the city messages screen starts: the liked messages are read. */
public final class c0 implements Runnable {
    public final int kind;
    public final Object target;

    public c0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((City_Messages_List_Activity) target).loadLikedMessages();
    }
}
