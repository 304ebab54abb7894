package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.groups.CancelDialogListener2;
import tat.example.ildar.seer.groups.DeleteGroupDialogListener;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * The delete-group button of Group_Change_Activity (index 1). A click asks for confirmation: OK
 * sends the delete request through DeleteGroupDialogListener, Cancel closes the dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Group_Change_Activity activity;
    public final int index;

    public IndexedClickListener(Group_Change_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Group_Change_Activity activity = this.activity;
        // No dialog is built for a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.standart_alert_title);
        builder.setMessage(R.string.delete_text);
        builder.setPositiveButton(R.string.ok_button_text, new DeleteGroupDialogListener(activity));
        builder.setNegativeButton(R.string.cancel_button_text, new CancelDialogListener2());
        builder.create().show();
    }
}
