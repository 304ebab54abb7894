package ru.cydatia.sdk;

import tat.example.ildar.seer.BottomSheetStateListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Kind 1: the main screen's sheet is hidden, so no hide is pending any more and no marker is open.
 * Kind 2: after "#" was put in the message text, the cursor moves to the end of the text.
 */
public final class t implements Runnable {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = ((BottomSheetStateListener) target).activity;
                activity.pendingSheetHide = false;
                // No marker is open any more, so markers may reload.
                activity.markerUpdateBlocked = false;
                activity.openedMapMarker = null;
                return;
            }
            default: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
                activity.messageEditText.setSelection(activity.messageEditText.getText().length());
                return;
            }
        }
    }
}
