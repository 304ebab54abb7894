/*
 * Adds one loaded comment to the static comments list of City_Comments_List_Activity and refreshes
 * the list view. Each instance carries one comment's fields plus its pageIndex within a batch of
 * pageCount items. The server timestamp is shifted to local time and formatted, and the item is
 * inserted at the front or the end according to sortDirection. The first item of a batch records
 * endCommentId and, when appending, a scroll anchor. The last item restores the scroll position
 * and clears the loading flag.
 */
package tat.example.ildar.seer.cities;

import tat.example.ildar.seer.R;

public final class CommentAddRunnable implements Runnable {
    public final City_Comments_List_Activity activity;
    public final long ageSeconds;
    public final long serverTime;
    public final String authorName;
    public final String authorId;
    public final String commentId;
    public final long numericId;
    public final int likeCount;
    public final String authorAvatar;
    public final int pageIndex;
    public final int pageCount;

    public CommentAddRunnable(City_Comments_List_Activity activity, long ageSeconds, long serverTime, String authorName, String authorId, String commentId, long numericId, int likeCount, String authorAvatar, int pageIndex, int pageCount) {
        this.activity = activity;
        this.ageSeconds = ageSeconds;
        this.serverTime = serverTime;
        this.authorName = authorName;
        this.authorId = authorId;
        this.commentId = commentId;
        this.numericId = numericId;
        this.likeCount = likeCount;
        this.authorAvatar = authorAvatar;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    @Override
    public final void run() {
        City_Comments_List_Activity a = this.activity;
        // shift the server timestamp by the difference between local and server clocks
        long clockOffset = System.currentTimeMillis() - ageSeconds * 1000L;
        // Worked example: ageSeconds 30 and a local clock of 200000 ms give an offset of 170000,
        // so serverTime 100 becomes 100000 + 170000 = 270000 ms before formatting.
        String post_time = a.formatTime(serverTime * 1000L + clockOffset);
        // Only 0 (prepend) and 1 (append) add an item. Any other value skips the insert but still
        // runs the endCommentId and loading updates below.
        switch (a.sortDirection) {
            case 0: {
                // An empty authorName is shown as the localized anonymous label. authorName must
                // be non-null for the equals call.
                final City_Comments_List_Activity.CommentItem commentItem = new City_Comments_List_Activity.CommentItem(post_time, authorName.equals("") ? a.getResources().getString(R.string.anonim_text) : authorName, authorId, commentId, numericId, String.valueOf(numericId), likeCount, authorAvatar);
                City_Comments_List_Activity.comments.add(0, commentItem);
                a.listView.setAdapter(a.adapter);
                break;
            }
            case 1: {
                // On the first item of a batch, this records one past the first visible row,
                // before the adapter reset moves the list. For example, first visible row 4 gives
                // pageSize 5.
                if (pageIndex == 0) a.pageSize = a.listView.getFirstVisiblePosition() + 1;
                final City_Comments_List_Activity.CommentItem commentItem = new City_Comments_List_Activity.CommentItem(post_time, authorName.equals("") ? a.getResources().getString(R.string.anonim_text) : authorName, authorId, commentId, numericId, String.valueOf(numericId), likeCount, authorAvatar);
                City_Comments_List_Activity.comments.add(City_Comments_List_Activity.comments.size(), commentItem);
                a.listView.setAdapter(a.adapter);
                // Only the last item of the batch restores the scroll. With pageCount 1, the same
                // item both records and restores it.
                if (pageIndex == pageCount - 1) a.listView.setSelection(a.pageSize);
            }
        }
        // commentId must parse as an int, or NumberFormatException is thrown before loading is
        // cleared.
        if (pageIndex == 0) a.endCommentId = Integer.parseInt(commentId);
        // loading stays true until the item with the last pageIndex of the batch has run.
        if (pageIndex == pageCount - 1) a.loading = false;
    }
}
