/*
 * Each click plays the sound and flips Main_Activity.stacMarkersEnabled. stacMarkersType becomes
 * 19 when on and 0 when off. The icon (colored or gray), the checkbox and the "stac_markers"
 * boolean setting are updated to match.
 */
package tat.example.ildar.seer;

public final class StacMarkersToggleListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;
    public final android.widget.ImageView icon;
    public final android.widget.CheckBox checkBox;

    public StacMarkersToggleListener(Main_Activity mainActivity, android.widget.ImageView   icon, android.widget.CheckBox checkBox) {
        this.mainActivity = mainActivity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        if (activity.stacMarkersEnabled == false) {
            icon.setBackgroundResource(R.drawable.stac_icon);
            activity.stacMarkersEnabled = true;
            // The flag and the type code change together: true with 19, false with 0.
            activity.stacMarkersType = 19;
            checkBox.setChecked(true);
            activity.saveBooleanSetting("stac_markers", true);
        } else {
            icon.setBackgroundResource(R.drawable.stac_icon_gray);
            activity.stacMarkersEnabled = false;
            activity.stacMarkersType = 0;
            checkBox.setChecked(false);
            // The setting is saved last, after the icon and checkbox already show the new state.
            activity.saveBooleanSetting("stac_markers", false);
        }
    }
}
