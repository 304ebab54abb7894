/*
 * Runnable posted by ProfileLoadCallback that copies one parsed profile into
 * Other_Profile_Activity's views on the UI thread. It sets the name, the four remaining text
 * fields, and an online or offline label, colour and status dot. The hasAvatar value chooses
 * between loading a circular avatar with Picasso, from a URL built out of serverName and userId,
 * and showing the empty placeholder. The avatar path also sets serverId to 1. The loading bar is
 * hidden last, after every view has been set.
 */
package tat.example.ildar.seer.profile;

import com.squareup.picasso.RequestCreator;

import tat.example.ildar.seer.R;

public final class ProfileUpdateTask implements Runnable {
	public final ProfileLoadCallback holder;
    public final String name;
    public final String city;
    public final String friendsCount;
    public final String likesCount;
    public final String rating;
    public final String hasAvatar;
    public final String online;

    public ProfileUpdateTask(ProfileLoadCallback holder,
                             String name,
                             String city,
                             String friendsCount,
                             String likesCount,
                             String rating,
                             String hasAvatar,
                             String online) {
        this.holder = holder;
        this.name = name;
        this.city = city;
        this.friendsCount = friendsCount;
        this.likesCount = likesCount;
        this.rating = rating;
        this.hasAvatar = hasAvatar;
        this.online = online;
    }

    @Override
    public final void run() {
        // The request holder reached through the callback gives access to the activity whose views
        // are updated.
        Other_Profile_Activity.OtherProfileRequestHolder rh = holder.holder;

        Other_Profile_Activity activity = rh.activity;
        int previousFlag = Other_Profile_Activity.DEFAULT_INT;
        // Only an exactly empty name falls back to anonim_text; a name made only of spaces is
        // shown as it is.
        if (!name.equals("")) {
            activity.blockedMessageView.setText(name);
        } else {
            activity.blockedMessageView.setText(activity.getResources().getString(R.string.anonim_text));
        }
        activity.markerCountView.setText(city);
        activity.confirmMarkerView.setText(friendsCount);
        activity.likeMarkerView.setText(likesCount);
        activity.myRateView.setText(rating);

        // Any value other than exactly "1", including "0" or an empty string, shows the offline
        // state.
        if (online.equals("1")) {
            activity.onlineTextView.setText(activity.getResources().getString(R.string.text_online));
            activity.onlineTextView.setTextColor(
                    activity.getResources()
                            .getColor(R.color.colorRepostGreen)
            );
            activity.onlineStatusImageView.setImageResource(R.drawable.green_circle);
        } else {
            activity.onlineTextView.setText(activity.getResources().getString(R.string.text_offline));
            activity.onlineTextView.setTextColor(
                    activity.getResources()
                            .getColor(R.color.colorButton1)
            );
            activity.onlineStatusImageView.setImageResource(R.drawable.red_circle);
        }
        // Any nonzero number, negative ones included, loads the avatar; a non-numeric value makes
        // parseInt throw NumberFormatException, which nothing here catches.
        if (Integer.parseInt(hasAvatar) != 0) {
            activity.serverId = 1;
            // userId needs at least three characters or substring throws. For example, userId
            // "ab12cd" gives serverName + "images/users/avatars/small/ab1/ab12cd.jpg".
            final String firstLetters = activity.userId.substring(0, 3);
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
            StringBuilder ref = new StringBuilder();
            // base url + avatar folder + first three characters of the id + "/"
            androidx.constraintlayout.core.widgets.f.a(ref, activity.serverName, "images/users/avatars/small/", firstLetters, "/");
            RequestCreator creator = picasso.load(ref.append(activity.userId).append(".jpg").toString());
            // The placeholder stays visible until the download finishes or fails.
            creator.placeholder(R.drawable.empty_ava_comment);
            // NO_STORE on both the memory and network policies keeps this image out of Picasso's
            // memory cache and the HTTP disk cache, so later loads do not find this copy stored.
            creator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
            creator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
            creator.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            // A null callback means success and failure of the load are not observed here.
            creator.into(activity.avatarImageView, null);
        } else {
            // This sets the background, not the image drawable, so an image already set on the
            // view still draws on top of it.
            activity.avatarImageView.setBackgroundResource(R.drawable.empty_ava_comment);
        }
        // INVISIBLE: the bar is hidden but keeps its layout space.
        rh.activity.loadingBar.setVisibility(android.view.View.INVISIBLE);
    }
}
