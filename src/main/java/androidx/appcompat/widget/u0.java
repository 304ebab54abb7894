package androidx.appcompat.widget;

import android.view.View;

import tat.example.ildar.seer.MainUiRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.CitiesResponseCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.ProfileLoadCallback;

/**
 * The app's UI work posted by kind. Kind 2: the group picture of the map screen's open marker was
 * tapped, which opens the group. Kind 3: the city list reply was handled, so its progress bar goes.
 * Kind 4: the group details were read, so the group messages screen shows them as its single
 * header row. Kind 5: the other user's profile reply could not be read, so its loading bar goes.
 */
public final class u0 implements Runnable {
    public final int kind;
    public final Object target;

    public u0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                new MainUiRunnable((Main_Activity) target, 0).run();
                break;
            }
            case 3: {
                ((CitiesResponseCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
                // The admin's avatar is stored under the admin's user id.
                Group_Messages_List_Activity.groupSummaries.clear();
                Group_Messages_List_Activity.groupSummaries.add(activity.new GroupSummary(activity.groupName,
                        activity.groupDescription, activity.adminId, activity.adminName,
                        String.valueOf(activity.unreadCount), String.valueOf(activity.messageCount)));
                activity.recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(activity.headerAdapter, activity.messageAdapter));
                break;
            }
            case 5: {
                ((ProfileLoadCallback) target).holder.activity.loadingBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
