/*
 * Closes the main activity's sheet on every click, then switches to mapMode when mode is 0, or to
 * listMode for any other mode value.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final int mode;
    public final Main_Activity activity;

    public SheetClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.closeSheet();
                activity.switchMode(activity.mapMode);
                break;
            default:
                activity.closeSheet();
                activity.switchMode(activity.listMode);
                break;
        }
    }
}
