package com.google.android.exoplayer2.video.spherical;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.service.ShortUrlRequester;

/**
 * Kind 2 shows text as a long, centred toast on a Group_Change_Activity, replacing the one it
 * shows already (a finishing activity gets none). Kind 3 runs on its own thread with the short
 * link that the server made: on the UI thread the progress bar goes and the link is shared,
 * after the title, through the system's share chooser.
 */
public final class j implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public j(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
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
            default: {
                ShortUrlRequester requester = (ShortUrlRequester) target;
                String shortUrl = text;
                requester.activity.runOnUiThread(() -> {
                    if (requester.progressBar != null) {
                        requester.progressBar.setVisibility(View.INVISIBLE);
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, requester.title != null ? requester.title + "\n" + shortUrl : shortUrl);
                    requester.activity.startActivity(Intent.createChooser(share, requester.title));
                });
                return;
            }
        }
    }
}
