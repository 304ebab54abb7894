/*
 * Each click plays the sound and flips Main_Activity.mobCameraEnabled. mobCameraType becomes 30
 * when on and 0 when off. The icon (colored or gray), the checkbox and the "mob_camera" boolean
 * setting are updated to match.
 */
package tat.example.ildar.seer;

public final class MobileCameraToggleListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;
    public final android.widget.ImageView icon;
    public final android.widget.CheckBox checkBox;

    public MobileCameraToggleListener(Main_Activity mainActivity, android.widget.ImageView   icon, android.widget.CheckBox checkBox) {
        this.mainActivity = mainActivity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        if (activity.mobCameraEnabled == false) {
            icon.setBackgroundResource(R.drawable.mobil_icon);
            activity.mobCameraEnabled = true;
            // The flag and the type code change together: true with 30, false with 0.
            activity.mobCameraType = 30;
            checkBox.setChecked(true);
            activity.saveBooleanSetting("mob_camera", true);
        } else {
            icon.setBackgroundResource(R.drawable.mobil_icon_gray);
            activity.mobCameraEnabled = false;
            activity.mobCameraType = 0;
            checkBox.setChecked(false);
            // The setting is saved last, after the icon and checkbox already show the new state.
            activity.saveBooleanSetting("mob_camera", false);
        }
    }
}
