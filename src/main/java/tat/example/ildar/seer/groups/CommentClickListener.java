/*
 * Handles a tap on a comment's author by playing the owning activity's click sound and then asking
 * that activity to open a profile.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentAdapter owner;
    public final Group_Comments_List_Activity.CommentItem item;

    public CommentClickListener(Group_Comments_List_Activity.CommentAdapter owner, Group_Comments_List_Activity.CommentItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Group_Comments_List_Activity activity = this.owner.activity;
        activity.playClickSound();
        String author = this.item.avatarName;
        // The profile is chosen by the avatarName string, not by the comment's numeric userId, and
        // the literal "0" is passed on unchanged.
        activity.openProfile(author, "0");
    }
}
