package tat.example.ildar.seer;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog of Main_Activity posted from a reply. Kind 2: the server knows a newer version of the
 * app; the positive button opens the store page, the negative one closes the dialog.
 */
public final class MainDialogRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public MainDialogRunnable(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2 && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.main_update_message);
            builder.setPositiveButton(R.string.ok_button_text, new MainActionClickListener(activity, 1));
            builder.setNegativeButton(R.string.cancel_button_text, new MainActionClickListener(activity, 2));
            builder.create().show();
        }
    }
}
