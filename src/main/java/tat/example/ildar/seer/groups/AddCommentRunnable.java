package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;

// sozdaem class dobavleniia obekta kommentariia v spisok
public final class AddCommentRunnable implements Runnable {

    /**
     * One instance is made per comment of a loaded page. index runs from 0 to total-1 and marks
     * the first and last comment.
     */
    public final Group_Comments_List_Activity activity;
    public final long timestampSeconds;
    public final long elapsedSeconds;
    public final String authorName;
    public final String text;
    public final String commentId;
    public final long numericId;
    public final int flag;
    public final String extra;
    public final int index;
    public final int total;

    public AddCommentRunnable(Group_Comments_List_Activity activity, long elapsedSeconds, long timestampSeconds, String authorName, String text, String commentId, long numericId, int flag, String extra, int index, int total) {
        this.activity = activity;
        this.elapsedSeconds = elapsedSeconds;
        this.timestampSeconds = timestampSeconds;
        this.authorName = authorName;
        this.text = text;
        this.commentId = commentId;
        this.numericId = numericId;
        this.flag = flag;
        this.extra = extra;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        // poluchaem vremia otpravki
        String time = this.activity.formatDateTime(System.currentTimeMillis() - elapsedSeconds * 1000L + timestampSeconds * 1000L);
        // esli idet zagruzka novih kommentariev to dobavliaem v konets
        if (activity.pageDirection == 0) {
            // esli imia avtora pustoe to perezapisivaem
            if (authorName.equals("")) {
                // An empty author name is shown as the anonim_text string. numericId is also
                // passed in its string form.
                Group_Comments_List_Activity.commentCache.add(new Group_Comments_List_Activity.CommentItem(time, activity.getResources().getString(R.string.anonim_text), text, commentId, numericId, String.valueOf(numericId), flag, extra));
            } else {
                Group_Comments_List_Activity.commentCache.add(new Group_Comments_List_Activity.CommentItem(time, authorName, text, commentId, numericId, String.valueOf(numericId), flag, extra));
            }
            // zadaem naboru dannih adapter
            activity.commentListView.setAdapter(activity.commentAdapter);
            // esli idet zagruzka proshlih kommentariev to tozhe dobavliaem v konets
        } else if (activity.pageDirection == 1) {
            // esli zagruzka pervogo kommentaria to zapominaem poziciu v spiske
            if (index == 0) {
                // Taken once, on the first comment of the page, and restored after the last one so
                // the view returns to the same place.
                activity.spareCounter = activity.commentListView.getFirstVisiblePosition();
            }
            // esli imia avtora pustoe to perezapis na anonimnii
            if (authorName.equals("")) {
                // add at size() appends to the end, the same as the other direction does.
                Group_Comments_List_Activity.commentCache.add(Group_Comments_List_Activity.commentCache.size(), new Group_Comments_List_Activity.CommentItem(time, activity.getResources().getString(R.string.anonim_text), text, commentId, numericId, String.valueOf(numericId), flag, extra));
            } else {
                Group_Comments_List_Activity.commentCache.add(Group_Comments_List_Activity.commentCache.size(), new Group_Comments_List_Activity.CommentItem(time, authorName, text, commentId, numericId, String.valueOf(numericId), flag, extra));
            }
            activity.commentListView.setAdapter(activity.commentAdapter);
            // perehodim k zapomnennoi pozicii
            if (index == total - 1) {
                activity.commentListView.setSelection(activity.spareCounter);
            }
        }
        // zapolniaem nomer kommentaria dla zaprosa sledruiskih kommentariev
        if (index == total - 1) {
            // commentId must parse as an int, or NumberFormatException is thrown and loadingMore
            // stays true. These fields are set for any pageDirection, even one that is not 0 or 1.
            activity.endCommentId = Integer.parseInt(commentId);
            // menaem status zagruzki novih soobscheniy
            activity.loadingMore = false;
        }
    }
}
