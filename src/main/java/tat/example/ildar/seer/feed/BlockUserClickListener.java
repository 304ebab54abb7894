/*
 * Handles a tap on a post's block control. It checks whether the post's id is in the activity's
 * blocked list, then shows a cancelable two-entry dialog whose second label reads unblock or block
 * to match. The choice is handled by ReportOrBlockDialogListener, which receives that state and
 * the id.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

import tat.example.ildar.seer.R;

public final class BlockUserClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public BlockUserClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) {
        this.holder = h;
        this.item = i;
    }

    @Override
    public final void onClick(final View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();
        final String str_userId = item.messageId;
        // messageId is the id matched here and must be numeric, or Long.parseLong throws
        // NumberFormatException before any dialog appears.
        long luserId = Long.parseLong(String.valueOf(str_userId));
        boolean userIdBlocked = false;
        // A null blocked list counts as nothing blocked; otherwise the scan stops at the first
        // equal entry.
        if (activity.blockedUserIds != null) {
            for (long a = 0; a < activity.blockedUserIds.length; a++) {
                if (activity.blockedUserIds[(int) a] == luserId) {
                    userIdBlocked = true;
                    break;
                }
            }
        }
        // Stored on the activity before the dialog is shown, so it is already set by the time an
        // entry is chosen.
        activity.pendingTitle = str_userId;
        final String reportMessageTitle = activity.getResources().getString(R.string.report_message_text);
        final String blockMessageTitle = userIdBlocked ? activity.getResources().getString(R.string.unblock_message_text) : activity.getResources().getString(R.string.block_message_text);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setItems(new String[]{reportMessageTitle, blockMessageTitle},
                new ReportOrBlockDialogListener(activity, userIdBlocked, str_userId)
        );
        builder.setCancelable(true);
        builder.create().show();
    }
}
