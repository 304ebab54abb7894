/*
 * Adds one fetched city message to the shared static message list on the UI thread, labelled with
 * when it was sent. The label is "today at", "yesterday at" or "day month at", followed by the
 * time. sortDirection picks where the message goes: 0 and 1 insert at the top, and 2 appends at
 * the bottom while keeping the scroll position. Through itemIndex and totalItems, the first and
 * last messages of a batch record their page numbers as endMessage and startMessage. The last one
 * also clears loadStarted, which lets MessagesScrollListener start another load.
 */
package tat.example.ildar.seer.cities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.R;

public final class MessageAddRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    /**
     * The send time is computed as now − secondsAgo·1000 + offsetSeconds·1000 milliseconds.
     */
    public final long secondsAgo;
    public final long offsetSeconds;
    public final String userKey;
    public final String messageText;
    public final String pageNumber;
    public final long messageId;
    public final int messageType;
    public final int messageStatus;
    public final int vipLevel;
    public final int readFlag;
    public final String senderName;
    public final String senderAvatar;
    public final int itemIndex;
    public final int totalItems;

    public MessageAddRunnable(City_Messages_List_Activity activity, long secondsAgo, long offsetSeconds, String userKey, String messageText, String pageNumber, long messageId, int messageType, int messageStatus, int vipLevel, int readFlag, String senderName, String senderAvatar, int itemIndex, int totalItems) {
        this.activity = activity;
        this.secondsAgo = secondsAgo;
        this.offsetSeconds = offsetSeconds;
        this.userKey = userKey;
        this.messageText = messageText;
        this.pageNumber = pageNumber;
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
        this.vipLevel = vipLevel;
        this.readFlag = readFlag;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.itemIndex = itemIndex;
        this.totalItems = totalItems;
    }

    @Override
    public final void run() {
        String format;
        ArrayList list = City_Messages_List_Activity.messageItems;
        City_Messages_List_Activity activity = this.activity;
        activity.getClass();
        // With secondsAgo 3600 and offsetSeconds 0, this is one hour before now.
        long currentTimeMillis = (System.currentTimeMillis() - (secondsAgo * 1000)) + (offsetSeconds * 1000);
        SimpleDateFormat todayDayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        // Only the day of the month is compared, so the today and yesterday checks below are
        // trusted only inside the 48-hour window.
        String todayDayStr = todayDayFormat.format(System.currentTimeMillis());
        String messageDayStr = todayDayFormat.format(currentTimeMillis);
        String timeStr = hourMinuteFormat.format(currentTimeMillis);
        String monthDayStr = monthFormat.format(currentTimeMillis);
        // Within the last 48 hours the label may be "today" or "yesterday"
        if (System.currentTimeMillis() - currentTimeMillis < 172800000) {
            int todayDay = Integer.parseInt(todayDayStr);
            int messageDay = Integer.parseInt(messageDayStr);
            // The same day number inside the window means today: now on the 15th and the message
            // on the 15th.
            if (todayDay == messageDay) {
                format = activity.getResources().getString(R.string.today_at) + " " + timeStr;
            } else if (Integer.parseInt(todayDayStr) - Integer.parseInt(messageDayStr) == 1) {
                format = activity.getResources().getString(R.string.yesterday_at) + " " + timeStr;
            } else {
                format = monthDayStr + " " + activity.getResources().getString(R.string.at) + " " + timeStr;
            }
        } else {
            // Older than 48 hours always gets the full day-month label.
            format = monthDayStr + " " + activity.getResources().getString(R.string.at) + " " + timeStr;
        }
        int i = activity.sortDirection;
        ArrayList messageList = City_Messages_List_Activity.messageItems;
        String userKey = this.userKey;
        String messageText = this.messageText;
        String pageNumber = this.pageNumber;
        long messageId = this.messageId;
        int messageType = this.messageType;
        int messageStatus = this.messageStatus;
        int vipLevel = this.vipLevel;
        int readFlag = this.readFlag;
        String senderName = this.senderName;
        String senderAvatar = this.senderAvatar;
        int itemIndex = this.itemIndex;
        int totalItems = this.totalItems;
        if (i == 0) {
            // The display name comes from the activity for userKey, and the id is passed both as a
            // long and as a string.
            City_Messages_List_Activity.Message newMessage = new City_Messages_List_Activity.Message(format, activity.getDisplayName(userKey), messageText, pageNumber, messageId, String.valueOf(messageId), messageType, messageStatus, vipLevel, readFlag, senderName, senderAvatar);
            // Modes 0 and 1 both insert at position 0, so a batch delivered in order ends up
            // reversed in the list.
            messageList.add(0, newMessage);
            activity.listView.setAdapter(activity.messageAdapter);
        } else if (i == 1) {
            City_Messages_List_Activity.Message newMessage = new City_Messages_List_Activity.Message(format, activity.getDisplayName(userKey), messageText, pageNumber, messageId, String.valueOf(messageId), messageType, messageStatus, vipLevel, readFlag, senderName, senderAvatar);
            messageList.add(0, newMessage);
            activity.listView.setAdapter(activity.messageAdapter);
        } else if (i == 2) {
            if (itemIndex == 0) {
                // The first appended item saves the first visible row plus one; viewing row 4
                // saves 5, and after the last item setSelection returns there.
                activity.savedPosition = activity.listView.getFirstVisiblePosition() + 1;
            }
            City_Messages_List_Activity.Message newMessage = new City_Messages_List_Activity.Message(format, activity.getDisplayName(userKey), messageText, pageNumber, messageId, String.valueOf(messageId), messageType, messageStatus, vipLevel, readFlag, senderName, senderAvatar);
            // Adding at size() appends to the end.
            messageList.add(messageList.size(), newMessage);
            activity.listView.setAdapter(activity.messageAdapter);
            if (itemIndex == totalItems - 1) {
                activity.listView.setSelection(activity.savedPosition);
            }
        }
        // In modes 0 and 2, the first item's pageNumber becomes endMessage; a non-numeric
        // pageNumber throws NumberFormatException here.
        if (activity.sortDirection != 1) {
            if (itemIndex == 0) {
                activity.endMessage = Integer.parseInt(pageNumber);
            }
        }
        // In modes 0 and 1, the last item's pageNumber becomes startMessage, so in mode 0 one
        // batch sets both bounds.
        if (activity.sortDirection != 2) {
            if (itemIndex == totalItems - 1) {
                activity.startMessage = Integer.parseInt(pageNumber);
            }
        }
        // Cleared only by the last item, so if the last runnable of a batch never runs,
        // loadStarted stays true and scroll loads stay blocked.
        if (itemIndex == totalItems - 1) {
            activity.loadStarted = false;
        }
    }
}
