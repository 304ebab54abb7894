package androidx.appcompat.widget;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupHeaderInfoCallback;

/**
 * The app's work by kind. Kind 3: the author of the map screen's open marker takes it away. Kind 4:
 * the group details request of the group messages screen is done, so its progress bar goes.
 */
public final class v0 implements Runnable {
    public final int kind;
    public final Object target;

    public v0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = (Main_Activity) target;
                Main_Activity.CommentDeleteRequest.send(activity.new CommentDeleteRequest(), String.valueOf(activity.markerId));
                break;
            }
            case 4: {
                ((GroupHeaderInfoCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
