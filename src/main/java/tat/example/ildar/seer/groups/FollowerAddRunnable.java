/*
 * Adds one follower row, built from id, name and extra, to the static follower list and rebinds
 * the list view's adapter; a response posts one runnable per row. The activity's upDown picks the
 * mode: 0 fills a fresh list, 1 appends and then restores the scroll position, and any other value
 * adds nothing. After the last row, lastMessageId takes that row's count.
 */
package tat.example.ildar.seer.groups;

import java.util.ArrayList;

public final class FollowerAddRunnable implements Runnable {
    public final Group_Followers_List_Activity activity;
    public final String id;
    public final String name;
    public final String extra;
    public final int index;
    public final int total;
    public final int count;
    public FollowerAddRunnable(Group_Followers_List_Activity activity, String id, String name, String extra, int index, int total, int count) {
        this.activity = activity;
        this.id = id;
        this.name = name;
        this.extra = extra;
        this.index = index;
        this.total = total;
        this.count = count;
    }

    @Override
    public final void run() {
        ArrayList<Group_Followers_List_Activity.Follower> followers = Group_Followers_List_Activity.followers;
        int direction = activity.upDown;
        // With upDown 0, the first row of a fresh load clears the static follower list once,
        // guarded by allLoaded. Every row after that is appended.
        if (direction == 0){
            if (!activity.allLoaded){
                activity.allLoaded = true;
                followers.clear();
                activity.listView.setAdapter(activity.adapter);
            }
            followers.add(new Group_Followers_List_Activity.Follower(id, name, extra));
            activity.listView.setAdapter(activity.adapter);
        } else if (direction == 1){
            if (index == 0){
                // The first visible position is captured before any row of the batch is added, so
                // that the last row can restore it with setSelection.
                activity.loadedCount = activity.listView.getFirstVisiblePosition();
            }
            followers.add(new Group_Followers_List_Activity.Follower(id, name, extra));
            activity.listView.setAdapter(activity.adapter);
            if (index == total - 1){
                activity.listView.setSelection(activity.loadedCount);
            }
        }
        // For example, with total 20 only the runnable with index 19 stores its count, as a
        // string; upDown 2 skips this.
        if (activity.upDown != 2 && index == total - 1){
            activity.lastMessageId = String.valueOf(count);
        }
    }
}
