/*
 * Each click plays the sound and flips Main_Activity.stacPostEnabled. stacPostType becomes 9 when
 * on and 0 when off. The icon (colored or gray), the checkbox and the "stac_post" boolean setting
 * are updated to match.
 */
package tat.example.ildar.seer;

public final class PostToggleListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;
    public final android.widget.ImageView icon;
    public final android.widget.CheckBox checkBox;

    public PostToggleListener(Main_Activity mainActivity, android.widget.ImageView icon, android.widget.CheckBox checkBox) {
        this.mainActivity = mainActivity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        if (activity.stacPostEnabled == false) {
            icon.setBackgroundResource(R.drawable.post_icon);
            activity.stacPostEnabled = true;
            // The flag and the type code change together: true with 9, false with 0.
            activity.stacPostType = 9;
            checkBox.setChecked(true);
            activity.saveBooleanSetting("stac_post", true);
        } else {
            icon.setBackgroundResource(R.drawable.post_icon_gray);
            activity.stacPostEnabled = false;
            activity.stacPostType = 0;
            checkBox.setChecked(false);
            // The setting is saved last, after the icon and checkbox already show the new state.
            activity.saveBooleanSetting("stac_post", false);
        }
    }
}
