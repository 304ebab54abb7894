/*
 * Each click plays the sound and flips Main_Activity.mobDtpEnabled. The new state is shown in the
 * icon (colored when on, gray when off) and in the checkbox, and saved under the "mob_dtp" boolean
 * setting.
 */
package tat.example.ildar.seer;

public final class DtpToggleListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;
    public final android.widget.ImageView icon;
    public final android.widget.CheckBox checkBox;

    public DtpToggleListener(Main_Activity mainActivity, android.widget.ImageView   icon, android.widget.CheckBox checkBox) {
        this.mainActivity = mainActivity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        // Unlike the camera, motobat, post and markers toggles, this one stores no type code; only
        // the boolean changes.
        if (activity.mobDtpEnabled == false) {
            icon.setBackgroundResource(R.drawable.dtp_icon);
            activity.mobDtpEnabled = true;
            checkBox.setChecked(true);
            activity.saveBooleanSetting("mob_dtp", true);
        } else {
            icon.setBackgroundResource(R.drawable.dtp_icon_gray);
            activity.mobDtpEnabled = false;
            checkBox.setChecked(false);
            activity.saveBooleanSetting("mob_dtp", false);
        }
    }
}
