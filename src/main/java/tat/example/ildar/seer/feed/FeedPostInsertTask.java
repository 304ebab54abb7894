/*
 * Builds one feed entry from a post's fields and adds it to the shared static
 * Feed_Posts_List_Activity.feedItems list. It first turns the post time into a label such as
 * "today at", "yesterday at" or a day-and-month date. One task is made per post in a batch, and
 * index and total tell the task whether it is the last one. Only the last task notifies the
 * adapter for an appended page and clears the activity's loading flag. It changes the RecyclerView
 * and its adapter, so it has to run on the main thread.
 */
package tat.example.ildar.seer.feed;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.R;

public final class FeedPostInsertTask implements Runnable {
    public final Feed_Posts_List_Activity activity;
    /**
     * Both postTime and delaySeconds are in seconds and are multiplied by 1000 below.
     */
    public final long postTime;
    public final long delaySeconds;
    public final String userName;
    public final String avatarUrl;
    public final String text;
    public final int kindCode;
    public final String mediaUrl;
    public final int commentCount;
    public final int shareCount;
    public final int replyCount;
    public final int rating;
    public final int score;
    public final String link;
    public final String extraData;
    public final int position;
    public final String target;
    public final int index;
    public final int total;

    public FeedPostInsertTask(Feed_Posts_List_Activity activity, long postTime, long delaySeconds, String userName, String avatarUrl, String text, int kindCode, String mediaUrl, int commentCount, int shareCount, int replyCount, int rating, int score, String link, String extraData, int position, String target, int index, int total) {
        this.activity = activity;
        this.postTime = postTime;
        this.delaySeconds = delaySeconds;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.text = text;
        this.kindCode = kindCode;
        this.mediaUrl = mediaUrl;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.replyCount = replyCount;
        this.rating = rating;
        this.score = score;
        this.link = link;
        this.extraData = extraData;
        this.position = position;
        this.target = target;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        ArrayList<Feed_Posts_List_Activity.FeedItem> arrayList = Feed_Posts_List_Activity.feedItems;
        Feed_Posts_List_Activity feed_Posts_List_Activity = this.activity;
        feed_Posts_List_Activity.getClass();
        // Local time of the post, shifted by the difference between the device clock and the reference time
        long postMillis = (this.delaySeconds * 1000) + (System.currentTimeMillis() - (this.postTime * 1000));
        // For example, postTime 100 and delaySeconds 40 give postMillis equal to now minus 60000,
        // a post one minute old.
        Format dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        Format timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format dateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String today = dayFormat.format(Long.valueOf(System.currentTimeMillis()));
        String postDay = dayFormat.format(Long.valueOf(postMillis));
        String timeText = timeFormat.format(Long.valueOf(postMillis));
        String dateText = dateFormat.format(Long.valueOf(postMillis));
        // 172800000 ms is 48 hours. Only posts younger than that can get the "today" or
        // "yesterday" label. Older posts always use the date form.
        if (System.currentTimeMillis() - postMillis < 172800000) {
            // Only the two-digit day of the month is compared. Today 05 and post 04 give
            // "yesterday". Today 01 and post 31 give -30, so the date form is used even for a post
            // from the previous evening.
            if (Integer.parseInt(today) == Integer.parseInt(postDay)) {
                timeText = feed_Posts_List_Activity.getResources().getString(R.string.today_at) + " " + timeText;
            } else if (Integer.parseInt(today) - Integer.parseInt(postDay) == 1) {
                timeText = feed_Posts_List_Activity.getResources().getString(R.string.yesterday_at) + " " + timeText;
            } else {
                timeText = androidx.constraintlayout.core.h.a(dateText, " ").append(feed_Posts_List_Activity.getResources().getString(R.string.at)).append(" ").append(timeText).toString();
            }
        } else {
            timeText = androidx.constraintlayout.core.h.a(dateText, " ").append(feed_Posts_List_Activity.getResources().getString(R.string.at)).append(" ").append(timeText).toString();
        }
        // loadType 0 appends the item and sets the adapter again after every item, which rebinds
        // the whole list.
        if (feed_Posts_List_Activity.loadType == 0) {
            ArrayList<Feed_Posts_List_Activity.FeedItem> arrayList2 = Feed_Posts_List_Activity.feedItems;
            arrayList2.add(new Feed_Posts_List_Activity.FeedItem(this.userName, this.avatarUrl, timeText, this.text, this.kindCode, this.mediaUrl, this.commentCount, this.shareCount, this.replyCount, this.rating, this.score, this.link, this.extraData, this.position, this.target));
            feed_Posts_List_Activity.messagesList.setAdapter(feed_Posts_List_Activity.adapter);
        } else {
            ArrayList<Feed_Posts_List_Activity.FeedItem> arrayList3 = Feed_Posts_List_Activity.feedItems;
            // Adding at size() is a plain append. The adapter is not told here, because the whole
            // range is announced once on the last item.
            arrayList3.add(arrayList3.size(), new Feed_Posts_List_Activity.FeedItem(this.userName, this.avatarUrl, timeText, this.text, this.kindCode, this.mediaUrl, this.commentCount, this.shareCount, this.replyCount, this.rating, this.score, this.link, this.extraData, this.position, this.target));
        }
        // True only for the last task of the batch. For example, with total 10 that is index 9.
        if (this.index == this.total - 1) {
            if (feed_Posts_List_Activity.loadType == 1) {
                // The insert range uses lastLoadPosition and pageOffset as the activity holds
                // them. They must already describe this page when the last task runs.
                feed_Posts_List_Activity.adapter.notifyItemRangeInserted(feed_Posts_List_Activity.lastLoadPosition, feed_Posts_List_Activity.pageOffset);
            }
            try {
                Integer.parseInt(this.mediaUrl);
            } catch (NumberFormatException ignored) {
            }
            // The loading flag is cleared only after the final item, not after each one.
            feed_Posts_List_Activity.loading = false;
        }
    }
}
