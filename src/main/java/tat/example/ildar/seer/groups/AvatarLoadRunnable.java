/*
 * Fills in an author row. When a user id is present, it shows the avatar and name views and loads
 * a circle-cropped avatar with Picasso, passing completion to NamedAvatarCallback. The name text
 * is set in every case. Because it changes views, it must run on the UI thread.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class AvatarLoadRunnable implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String userId;
    public final ImageView avatarView;
    public final TextView nameView;
    public final String name;

    public AvatarLoadRunnable(Group_Messages_List_Activity activity, String userId, ImageView avatarView, TextView nameView, String name) {
        this.activity = activity;
        this.userId = userId;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.name = name;
    }

    @Override
    public final void run() {
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity groupMessagesListActivity = this.activity;
        groupMessagesListActivity.getClass();
        String userId = this.userId;
        // An empty userId skips the avatar load entirely and leaves both views' visibility as it
        // was.
        boolean equals = userId.equals("");
        TextView textView = this.nameView;
        String str = this.name;
        if (!equals) {
            ImageView imageView = this.avatarView;
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // The first three characters of userId pick a subfolder: userId "123456" loads
            // serverBaseUrl + "images/users/avatars/small/123/123456.jpg". An id shorter than
            // three characters makes substring throw StringIndexOutOfBoundsException.
            String substring = userId.substring(0, 3);
            RequestCreator request = Picasso.get().load(groupMessagesListActivity.serverBaseUrl + "images/users/avatars/small/" + substring + "/" + userId + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(imageView, new NamedAvatarCallback(groupMessagesListActivity, str, imageView, userId));
        }
        // This runs for both empty and non-empty ids, so the name is set even when no avatar is
        // loaded.
        textView.setText(str);
    }
}
