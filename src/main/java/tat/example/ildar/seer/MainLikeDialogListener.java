package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * The one-item menu of the image viewer: kind 1 reports the image, which the user sees confirmed.
 */
public final class MainLikeDialogListener implements DialogInterface.OnClickListener {
    public final Open_Image_Activity activity;
    public final int kind;

    public MainLikeDialogListener(Open_Image_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.playClickSound();
            Toast.makeText(activity, activity.getResources().getString(R.string.toast_report_sended), Toast.LENGTH_LONG).show();
        }
        dialog.cancel();
    }
}
