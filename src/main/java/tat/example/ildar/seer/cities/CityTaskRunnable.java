/*
 * Does one of two jobs chosen by kind, casting target and payload to match. Kind 0 takes a comment
 * adapter and a comment item, and any other kind takes a My_Profile_Activity and a toast text.
 * Passing the wrong object types for a kind throws ClassCastException when run.
 */
package tat.example.ildar.seer.cities;

import android.view.WindowManager;
import android.widget.Toast;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CityTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CityTaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Remove the comment from the stored set of liked comments
                City_Comments_List_Activity.CommentAdapter adapter = (City_Comments_List_Activity.CommentAdapter) target;
                String commentId = ((City_Comments_List_Activity.CommentItem) payload).commentId;
                City_Comments_List_Activity activity = adapter.activity;
                // With no commidlike entry stored there is nothing to remove, so the reload is
                // skipped as well.
                if (activity.prefs.contains("commidlike")) {
                    HashSet likedIds = new HashSet<>((Collection) com.google.android.exoplayer2.p0.a(activity.prefs,
                            "commidlike"));
                    // Removing an id that is not in the set leaves it unchanged, but the set is
                    // still written back with apply() and the list reloaded.
                    likedIds.remove(commentId);
                    activity.prefs.edit().putStringSet("commidlike", likedIds).apply();
                    activity.loadLikedComments();
                }
                break;
            }
            default: {
                String text = (String) payload;
                My_Profile_Activity activity = (My_Profile_Activity) target;
                try {
                    // A finishing activity gets no toast. Any earlier toast is cancelled first, so
                    // a new message replaces the old one instead of queueing behind it, and a
                    // BadTokenException from a gone window is swallowed.
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        // 17 centers the toast on screen
                        (activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, text)).setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {}
                break;
            }
        }
    }
}
