/*
 * A Runnable that shows a custom toast with the given message on one of two activities, chosen by
 * mode. Mode 0 casts the activity to Group_Create_Activity and any other value casts it to
 * Group_HashTags_List_Activity, so the activity passed in must match the mode. Both branches skip
 * a finishing activity. Otherwise they cancel that activity's previous toast, store the new one in
 * its toast field and show it.
 */
package tat.example.ildar.seer.groups;

import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ToastRunnable implements Runnable {

    public final AppCompatActivity activity;
    public final String message;
    public final int mode;

    /**
     * The parameters are the activity, the message and the mode, in that order.
     */
    public ToastRunnable(AppCompatActivity f, String s, int i) {
        mode = i;
        activity = f;
        message = s;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Group_Create_Activity createActivity = (Group_Create_Activity) activity;
                // A BadTokenException from showing a toast over a window that is already gone is
                // caught, so a late run does nothing.
                try {
                    if (!createActivity.isFinishing()) {
                        // The previous toast is cancelled before it is replaced, so messages do
                        // not wait in line behind earlier ones.
                        Toast previous = createActivity.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        (createActivity.toast = My_Profile_Activity.CustomToast.makeCustomToast(createActivity, message))
                                .setGravity(17, 0, 0);
                        createActivity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // The activity window is no longer valid
                }
                return;
            }
            default: {
                Group_HashTags_List_Activity hashTagsActivity = (Group_HashTags_List_Activity) activity;
                try {
                    if (!hashTagsActivity.isFinishing()) {
                        Toast previous = hashTagsActivity.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        (hashTagsActivity.toast = My_Profile_Activity.CustomToast.makeCustomToast(hashTagsActivity, message))
                                .setGravity(17, 0, 0);
                        hashTagsActivity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // The activity window is no longer valid
                }
                return;
            }
        }
    }
}
