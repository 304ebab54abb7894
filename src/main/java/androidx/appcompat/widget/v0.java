package androidx.appcompat.widget;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's work by kind. Kind 3: the author of the map screen's open marker takes it away. Other
 * kinds belong to the other screens that post this class, which bring their branch.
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
        }
    }
}
