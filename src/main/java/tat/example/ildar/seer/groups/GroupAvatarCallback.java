/*
 * A Picasso callback for a group avatar. When the image fails to load, it puts a bitmap from
 * Group_Messages_List_Activity.createAvatarBitmap, built from the group id and name, into the same
 * ImageView. A successful load changes nothing.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;

public final class GroupAvatarCallback implements com.squareup.picasso.Callback {

    public final Group_Messages_List_Activity activity;
    public final ImageView avatarView;
    public final long groupId;
    public final String avatarName;

    public GroupAvatarCallback(final Group_Messages_List_Activity activity,
                               final ImageView avatarView, final long groupId, final String avatarName) {
        this.activity = activity;
        this.avatarView = avatarView;
        this.groupId = groupId;
        this.avatarName = avatarName;
    }

    // Image loaded, nothing to do
    @Override
    public final void onSuccess() { }

    // Loading failed: draw a generated avatar instead
    @Override
    public final void onError(Exception e) {
        // All four values are fixed at construction, so the fallback always goes to the view and
        // group the load was started for.
        avatarView.setImageBitmap(activity.createAvatarBitmap(groupId, avatarName));
    }


}
