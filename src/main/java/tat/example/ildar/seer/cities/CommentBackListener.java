/*
 * Click handler shared by two comment screens, chosen by kind. Kind 0 casts owner to
 * City_Comments_List_Activity, plays the click sound and finishes it. Any other kind casts owner
 * to Group_Comments_List_Activity and opens the profile for its authorId and senderType. The
 * owner's class must match kind, or the cast throws ClassCastException.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentBackListener implements View.OnClickListener {
    public final int kind; public final androidx.appcompat.app.AppCompatActivity owner;
    public CommentBackListener(androidx.appcompat.app.AppCompatActivity owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                a.playClickSound();
                a.finish();
                return;
            }
            default: {
                Group_Comments_List_Activity g = (Group_Comments_List_Activity) owner;
                g.openProfile(g.authorId, g.senderType);
                return;
            }
        }
    }
}
