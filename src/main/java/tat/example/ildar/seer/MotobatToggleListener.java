/*
 * Each click plays the sound and flips Main_Activity.mobMotobatEnabled. mobMotobatType becomes 41
 * when on and 0 when off. The icon (colored or gray), the checkbox and the "mob_motobat" boolean
 * setting are updated to match.
 */
package tat.example.ildar.seer;

public final class MotobatToggleListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;
    public final android.widget.ImageView icon;
    public final android.widget.CheckBox checkBox;

    public MotobatToggleListener(Main_Activity mainActivity, android.widget.ImageView   icon, android.widget.CheckBox checkBox) {
        this.mainActivity = mainActivity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        if (activity.mobMotobatEnabled == false) {
            icon.setBackgroundResource(R.drawable.motobat_icon);
            activity.mobMotobatEnabled = true;
            // The flag and the type code change together: true with 41, false with 0.
            activity.mobMotobatType = 41;
            checkBox.setChecked(true);
            activity.saveBooleanSetting("mob_motobat", true);
        } else {
            icon.setBackgroundResource(R.drawable.motobat_icon_gray);
            activity.mobMotobatEnabled = false;
            activity.mobMotobatType = 0;
            checkBox.setChecked(false);
            // The setting is saved last, after the icon and checkbox already show the new state.
            activity.saveBooleanSetting("mob_motobat", false);
        }
    }
}
