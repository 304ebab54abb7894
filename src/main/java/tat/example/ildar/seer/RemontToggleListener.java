/*
 * Flips the main activity's remont setting on each click. It keeps the icon, the check box, the
 * field and the mob_remont preference in step.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class RemontToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final CheckBox remontCheckBox;
    public final ImageView remontIcon;

    public RemontToggleListener(Main_Activity activity, ImageView imageView, CheckBox checkBox) {
        this.activity = activity;
        this.remontIcon = imageView;
        this.remontCheckBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        this.activity.playClickSound();
        // Only the field decides the current state; the check box is never read. Off switches to
        // the colored icon, a checked box and true. On switches to the gray icon, an unchecked box
        // and false.
        if (!this.activity.remontEnabled) {
            this.remontIcon.setBackgroundResource(R.drawable.remont_icon);
            this.activity.remontEnabled = true;
            this.remontCheckBox.setChecked(true);
            this.activity.saveBooleanSetting("mob_remont", true);
            return;
        }
        this.remontIcon.setBackgroundResource(R.drawable.remont_icon_gray);
        this.activity.remontEnabled = false;
        this.remontCheckBox.setChecked(false);
        this.activity.saveBooleanSetting("mob_remont", false);
    }
}
