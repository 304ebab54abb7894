package ru.cydatia.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileLoadCallback;

/**
 * Kind 1 runs on its own thread after the user agreed to rate the app: the app's store page opens.
 * Kind 2: the profile could not be loaded; the user is told the network failed.
 */
public final class n0 implements Runnable {
    public final int kind;
    public final Object target;

    public n0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.rustore.ru/app/" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            }
            default: {
                Other_Profile_Activity activity = ((ProfileLoadCallback) target).holder.activity;
                String text = activity.getResources().getString(R.string.toast_not_network);
                try {
                    if (!activity.isFinishing()) {
                        if (activity.toast != null) {
                            activity.toast.cancel();
                        }
                        // 17 is Gravity.CENTER.
                        activity.toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // the window is already gone
                }
                return;
            }
        }
    }
}
