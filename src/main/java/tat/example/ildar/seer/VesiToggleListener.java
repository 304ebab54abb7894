/*
 * Flips the main activity's vesi setting on each click. It keeps the icon, the check box, the
 * field and the mob_vesi preference in step.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class VesiToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final CheckBox vesiCheckBox;
    public final ImageView vesiIcon;

    public VesiToggleListener(Main_Activity activity, ImageView vesiIcon, CheckBox vesiCheckBox) {
        this.activity = activity;
        this.vesiIcon = vesiIcon;
        this.vesiCheckBox = vesiCheckBox;
    }

    @Override
    public final void onClick(View view) {
        this.activity.playClickSound();
        // Only the field gives the current state. False switches to the colored icon, a checked
        // box and true. True switches to the gray icon, an unchecked box and false.
        if (!this.activity.vesiEnabled) {
            this.vesiIcon.setBackgroundResource(R.drawable.vesi_icon);
            this.activity.vesiEnabled = true;
            this.vesiCheckBox.setChecked(true);
            this.activity.saveBooleanSetting("mob_vesi", true);
            return;
        }
        this.vesiIcon.setBackgroundResource(R.drawable.vesi_icon_gray);
        this.activity.vesiEnabled = false;
        this.vesiCheckBox.setChecked(false);
        this.activity.saveBooleanSetting("mob_vesi", false);
    }
}
