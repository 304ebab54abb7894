package androidx.core.widget;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.ImageSendCallback;

/**
 * The app's UI work posted by kind. Kind 3: the user of the map screen has an active subscription,
 * so no ads are shown and the chat opens without waiting. Kind 4: the city comments changed (a
 * comment sent or deleted, the blocked users read), so the comment list is drawn again. Kind 5: the
 * group's new image was uploaded, so the change screen stops loading and closes.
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
            case 4: {
                ((City_Comments_List_Activity) target).adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                Group_Change_Activity activity = ((ImageSendCallback) target).callback.activity;
                activity.loading = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.finish();
                break;
            }
        }
    }
}
