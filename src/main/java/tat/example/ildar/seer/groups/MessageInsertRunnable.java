/*
 * Adds one received message to Group_Messages_List_Activity's shared static messageItems list and
 * updates the list view. It first turns the server's relative times into an absolute posting time
 * and a label: today, yesterday or a date, followed by HH:mm. In loadMode 0 it appends and rebinds
 * the RecyclerView. In other modes it appends without rebinding, and in loadMode 1 it notifies a
 * whole range once the batch's last message arrives. index and total give the message's place in
 * its batch; only the instance with index total - 1 stores endMessageId and clears isLoading. It
 * changes views, so it must run on the UI thread.
 */
package tat.example.ildar.seer.groups;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tat.example.ildar.seer.R;

public final class MessageInsertRunnable implements Runnable {
    public final Group_Messages_List_Activity activity;
    /**
     * ageSeconds and durationSeconds are in seconds and are converted to milliseconds in run().
     */
    public final long ageSeconds;
    public final long durationSeconds;
    public final String authorName;
    public final String text;
    public final int level;
    public final String messageId;
    public final long timestamp;
    public final int type;
    public final int flags;
    public final int likeCount;
    public final int commentCount;
    public final int viewCount;
    public final String thumbnail;
    public final String imageUrl;
    public final String videoUrl;
    public final String link;
    public final int position;
    public final String extra;
    /**
     * Zero-based position of this message in its batch; when it equals total - 1, this is the last
     * message.
     */
    public final int index;
    public final int total;

    public MessageInsertRunnable(Group_Messages_List_Activity activity, long ageSeconds, long durationSeconds, String authorName, String text, int level, String messageId, long timestamp, int type, int flags, int likeCount, int commentCount, int viewCount, String thumbnail, String imageUrl, String videoUrl, String link, int position, String extra, int index, int total) {
        this.activity = activity;
        this.ageSeconds = ageSeconds;
        this.durationSeconds = durationSeconds;
        this.authorName = authorName;
        this.text = text;
        this.level = level;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.type = type;
        this.flags = flags;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.viewCount = viewCount;
        this.thumbnail = thumbnail;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.link = link;
        this.position = position;
        this.extra = extra;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity groupMessagesListActivity = this.activity;
        groupMessagesListActivity.getClass();
        // The posting time is now, minus ageSeconds, plus durationSeconds, in milliseconds. With
        // ageSeconds 3600 and durationSeconds 600, it lands 3,000,000 ms (50 minutes) before now.
        long currentTimeMillis = System.currentTimeMillis() - (this.ageSeconds * 1000);
        long postedAt = (this.durationSeconds * 1000) + currentTimeMillis;
        // Only day-of-month numbers are compared: they are formatted with the "dd" pattern and
        // parsed back to int.
        String format = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        String format2 = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(postedAt));
        String format3 = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(postedAt));
        String format4 = new SimpleDateFormat("dd MMMM", Locale.getDefault()).format(new Date(postedAt));
        String str;
        // 172800000 ms is 48 hours. Older posts always get the date form, so the today and
        // yesterday labels are possible only within that window.
        if (System.currentTimeMillis() - postedAt < 172800000) {
            // The same day-of-month gives today_at. A difference of exactly 1, such as 15 now and
            // 14 posted, gives yesterday_at. Across a month boundary, 1 now and 31 posted differ
            // by -30 and fall to the date form.
            if (Integer.parseInt(format) == Integer.parseInt(format2)) {
                str = groupMessagesListActivity.getResources().getString(R.string.today_at) + " " + format3;
            } else if (Integer.parseInt(format) - Integer.parseInt(format2) == 1) {
                str = groupMessagesListActivity.getResources().getString(R.string.yesterday_at) + " " + format3;
            } else {
                StringBuilder builder = androidx.constraintlayout.core.h.a(format4, " ");
                // The at resource and the time, such as "09:05", follow the day-and-month text.
                builder.append(groupMessagesListActivity.getResources().getString(R.string.at));
                builder.append(" ");
                builder.append(format3);
                str = builder.toString();
            }
        } else {
            StringBuilder builder = androidx.constraintlayout.core.h.a(format4, " ");
            builder.append(groupMessagesListActivity.getResources().getString(R.string.at));
            builder.append(" ");
            builder.append(format3);
            str = builder.toString();
        }
        // In loadMode 0, the RecyclerView gets a fresh ConcatAdapter of the header and message
        // adapters after each message, so the whole list is rebound every time.
        if (groupMessagesListActivity.loadMode == 0) {
            String str2 = this.authorName;
            // An empty author name is shown as the anonim_text resource.
            if (str2.equals("")) {
                str2 = groupMessagesListActivity.getResources().getString(R.string.anonim_text);
            }
            // The timestamp is passed twice, once as a long and once as its decimal string.
            Group_Messages_List_Activity.messageItems.add(new Group_Messages_List_Activity.MessageItem(str, str2, this.text, this.level, this.messageId, this.timestamp, String.valueOf(this.timestamp), this.type, this.flags, this.likeCount, this.commentCount, this.viewCount, this.thumbnail, this.imageUrl, this.videoUrl, this.link, this.position, this.extra));
            ConcatAdapter concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[]{groupMessagesListActivity.headerAdapter, groupMessagesListActivity.messageAdapter});
            groupMessagesListActivity.recyclerView.setAdapter(concatAdapter);
        } else {
            // Inserting at size() appends to the end, the same position that add() alone would
            // use.
            int size = Group_Messages_List_Activity.messageItems.size();
            String str3 = this.authorName;
            if (str3.equals("")) {
                str3 = groupMessagesListActivity.getResources().getString(R.string.anonim_text);
            }
            Group_Messages_List_Activity.messageItems.add(size, new Group_Messages_List_Activity.MessageItem(str, str3, this.text, this.level, this.messageId, this.timestamp, String.valueOf(this.timestamp), this.type, this.flags, this.likeCount, this.commentCount, this.viewCount, this.thumbnail, this.imageUrl, this.videoUrl, this.link, this.position, this.extra));
        }
        // Only the batch's last message finishes the load; earlier messages return after their own
        // insert.
        if (this.index == this.total - 1) {
            if (groupMessagesListActivity.loadMode == 1) {
                // In loadMode 1, a single call tells the adapter about lastBatchSize rows starting
                // at previousCount; for example, previousCount 20 and lastBatchSize 10 announce
                // rows 20 to 29. Both values must be set before the batch arrives. Other non-zero
                // modes get no notification here.
                groupMessagesListActivity.messageAdapter.notifyItemRangeInserted(groupMessagesListActivity.previousCount, groupMessagesListActivity.lastBatchSize);
            }
            // messageId must be a decimal integer string here, or Integer.parseInt throws
            // NumberFormatException and isLoading stays true.
            groupMessagesListActivity.endMessageId = Integer.parseInt(this.messageId);
            groupMessagesListActivity.isLoading = false;
        }
    }
}
