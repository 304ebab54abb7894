/*
 * Dialog handler that, unless Main_Activity is finishing, plays the click sound, stores
 * tellfriends as true, requests a short share link carrying the tell-friends message for this
 * user, and closes the dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.service.ShortUrlRequester;

public final class TellFriendsListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public TellFriendsListener(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // When the activity is finishing, nothing is saved or requested and the dialog is left as
        // is.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            activity.saveBooleanSetting("tellfriends", true);

            String message=activity.getResources().getString(R.string.tell_message_text);
            ShortUrlRequester requester=new ShortUrlRequester();
            requester.requestShortUrl(activity,activity.shareLink, activity.getUserId(),"0","700","Tell friends","","",message);
            dialog.cancel();
        }
    }
}
