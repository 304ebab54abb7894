/*
 * Callback for the request that posts a comment. A successful reply shows the "message sent"
 * string through showMessage, sets openedFromContent, and queues a UiUpdateRunnable with code 1 on
 * the UI thread. A failed call only prints its stack trace.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import tat.example.ildar.seer.R;

public final class CommentPostCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.HttpHolderA owner;

    public CommentPostCallback(Group_Comments_List_Activity.HttpHolderA owner) {
        this.owner = owner;
    }

    /**
     * Only a successful reply counts as sent; an error status shows nothing.
     */
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // Only the status code is used after this, so the body is released at once.
        response.close();
        if (!response.isSuccessful()) return;
        Group_Comments_List_Activity activity = this.owner.activity;
        String text = activity.getResources().getString(R.string.your_message_has_been_sended);
        activity.showMessage(text);
        Group_Comments_List_Activity sameActivity = this.owner.activity;
        // The flag is set before the update is queued, so it is already true when that update
        // runs.
        sameActivity.openedFromContent = true;

        Runnable update = new tat.example.ildar.seer.cities.UiUpdateRunnable(1, sameActivity);
        sameActivity.runOnUiThread(update);
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
