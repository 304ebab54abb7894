/*
 * Watches scrolling of the city messages list and starts a LoadMessagesTask in append mode,
 * sortDirection 2, when the reader nears the end. It does so only if no load has started and
 * availableCount is non-zero.
 */
package tat.example.ildar.seer.cities;

import android.widget.AbsListView;

public final class MessagesScrollListener implements AbsListView.OnScrollListener {
    public final City_Messages_List_Activity activity;

    public MessagesScrollListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load older messages when the list is scrolled near its end
        if (totalItemCount > 29 && firstVisibleItem > (totalItemCount > 30 ? totalItemCount - 19 : 11)) {
            // With 30 items, the first visible row must exceed 11; with 50, it must exceed 31.
            // Lists of fewer than 30 items never trigger.
            City_Messages_List_Activity activity = this.activity;
            if (!activity.loadStarted) {
                if (activity.availableCount != 0) {
                    // Set before the task starts, so MessageAddRunnable appends the results and
                    // restores the scroll position; the last appended message clears loadStarted.
                    activity.sortDirection = 2;
                    City_Messages_List_Activity.LoadMessagesTask.loadMessagesFor(activity.new LoadMessagesTask());
                }
            }
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
