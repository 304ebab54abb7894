/*
 * Closes the comments screen and returns RESULT_OK with an Intent whose string extra updatecomment
 * is "true" or "false", following updated.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;

public final class CommentUpdateResultRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final boolean updated;

    public CommentUpdateResultRunnable(Group_Comments_List_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public final void run() {
        Intent i = new Intent(activity, Group_Messages_List_Activity.class);
        // The extra is text, not a boolean, so whoever reads it has to compare strings.
        if (updated)
            i.putExtra("updatecomment", "true");
        else
            i.putExtra("updatecomment", "false");
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
