package androidx.core.widget;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 3: the user of the map screen has an active subscription,
 * so no ads are shown and the chat opens without waiting. Other kinds belong to the other screens
 * that post this class, which bring their branch.
 */
public final class d implements Runnable {
    public final int kind;
    public final Object target;

    public d(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = (Main_Activity) target;
                activity.blocked = true;
                activity.chatChecked = true;
                activity.chatHintView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
