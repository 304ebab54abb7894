/*
 * Runs one of three UI actions chosen by caseId, and each action expects its own target type. Case
 * 0 hides the loading indicator for a UserInfoCallback, case 1 restarts the message list of a
 * City_Messages_List_Activity, and any other value hides a UsimCheckCallback's progress bar. A
 * target of the wrong type throws ClassCastException.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class HideProgressOrReloadRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public HideProgressOrReloadRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                UserInfoCallback owner = (UserInfoCallback) target;
                owner.holder.activity.loadingIndicator.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
                if (City_Messages_List_Activity.messageItems != null) {
                    if (activity.listView != null) {
                        // The reload is skipped while loadStarted is true, or while the static
                        // item list or the list view is null. Otherwise the items are cleared, the
                        // adapter is set again, sortDirection resets to 0 and a new
                        // LoadMessagesTask starts.
                        if (!activity.loadStarted){
                            City_Messages_List_Activity.messageItems.clear();
                            activity.listView.setAdapter(activity.messageAdapter);
                            activity.sortDirection = 0;
                            City_Messages_List_Activity.LoadMessagesTask.loadMessagesFor(activity.new LoadMessagesTask());
                        }
                    }
                }
                break;
            }
            default: {
                ((tat.example.ildar.seer.profile.UsimCheckCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
