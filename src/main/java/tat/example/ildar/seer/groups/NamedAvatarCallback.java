/*
 * A Picasso callback that, when loading fails, replaces a group avatar with a bitmap from
 * Group_Messages_List_Activity.createAvatarBitmap. The group id is held as text and parsed only on
 * failure.
 */
package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class NamedAvatarCallback implements com.squareup.picasso.Callback {

    public final Group_Messages_List_Activity activity;
    public final String name;
    public final ImageView avatarView;
    public final String groupIdText;

    public NamedAvatarCallback(final Group_Messages_List_Activity chatMessagesListActivity,
                               final String name, final ImageView avatarView, final String groupIdText) {
        this.activity = chatMessagesListActivity;
        this.name = name;
        this.avatarView = avatarView;
        this.groupIdText = groupIdText;
    }

    // Image loaded, nothing to do
    @Override
    public final void onSuccess() { }

    // Loading failed: draw a generated avatar when a name is known
    @Override
    public final void onError(Exception e) {
        // An empty name leaves the view untouched. Otherwise groupIdText must be a valid long such
        // as "42", or Long.parseLong throws NumberFormatException.
        if (!name.equals("")) {
            long groupId = Long.parseLong(groupIdText);
            Bitmap logo = activity.createAvatarBitmap(groupId, name);
            avatarView.setImageBitmap(logo);
        }
    }

}
