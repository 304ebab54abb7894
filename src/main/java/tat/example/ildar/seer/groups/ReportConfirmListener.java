/*
 * On entry 0 of the report dialog, plays a click and shows a long toast in the middle of the
 * screen confirming the report; no request is sent from here.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.R;

public final class ReportConfirmListener implements DialogInterface.OnClickListener {
    public final Group_Open_Content_Activity activity;

    public ReportConfirmListener(Group_Open_Content_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.playClick();
            String message = activity.getResources().getString(R.string.toast_report_sended);
            try {
                // The finishing check skips the toast while the screen is closing, and the catch
                // covers a window token that is already gone despite that check.
                if (!activity.isFinishing()) {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG);
                    // Gravity.CENTER with zero x and y offsets places the toast in the centre of
                    // the screen.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (WindowManager.BadTokenException e) {
                // the activity window is already gone, nothing to show
            }
        }
    }
}
