package com.google.android.exoplayer2.source;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import tat.example.ildar.seer.StatusResponseCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind 2: the server reported no ad fraud, so the main screen's fraud flag is cleared. Kind 3
 * dismisses a progress dialog (none is allowed). Kind 4 shows the preview of a sent video.
 * Kind 5: the large profile image upload starts, so a progress dialog is shown until its reply.
 */
public final class F implements Runnable {
    public final int kind;
    public final Object target;

    public F(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ((StatusResponseCallback) target).statusListener.activity.adsFraudDetected = false;
                return;
            }
            case 3: {
                ProgressDialog dialog = (ProgressDialog) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 4: {
                ((ImageView) target).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                My_Profile_Activity.UploadLargeImageTask task = (My_Profile_Activity.UploadLargeImageTask) target;
                ProgressDialog dialog = new ProgressDialog(task.activity);
                dialog.setCancelable(false);
                task.progressDialog = dialog;
                dialog.show();
                return;
            }
        }
    }
}
