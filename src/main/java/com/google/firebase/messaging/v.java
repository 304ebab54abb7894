package com.google.firebase.messaging;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 2: the main screen's pending UI task runs once. Kind 3 runs on its own thread when the
 * group comments screen starts: the blocked users and the liked messages and comments are read.
 * The block list is only read (true): the header is bound once its message has loaded.
 */
public final class v implements Runnable {
    public final int kind;
    public final Object target;

    public v(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                Runnable task = activity.pendingUiTask;
                activity.pendingUiTask = null;
                if (task != null) {
                    task.run();
                }
                return;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.loadBlockedUsers(true);
                activity.loadLikedMessages();
                activity.loadLikedComments();
                return;
            }
        }
    }
}
