/*
 * Handles the send tap on the group message screen. It checks that the text is not empty and that
 * no upload progress bar or percent label is still visible. It then marks the message as sent and
 * posts one hashtag-use request for each matched tag on each line that has a '#'. Last, it posts
 * the message itself to create_message. The hashtag requests are enqueued and not awaited. The
 * create reply goes to SendMessageCallback through a new MessageHolder. The activity's messageSent
 * flag, set here, keeps later taps from sending again.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import tat.example.ildar.seer.R;

/**
 * Reads and writes the create-message activity's views and fields directly, which works because
 * Android delivers clicks on the UI thread.
 */
public final class CreateMessageClickListener implements View.OnClickListener {

    public final Group_Create_Message_Activity activity;

    public CreateMessageClickListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // count is the next free row of hashTags; it is reset to 0 for each line that holds a '#'.
        int count = Group_Create_Message_Activity.zeroValue;
        Group_Create_Message_Activity activity = this.activity;
        // The click sound plays on every tap, before any check, so rejected taps make it too.
        activity.playClickSound();
        // Empty text shows the please_enter_text toast and sends nothing.
        if (!activity.messageEditText.getText().toString().equals("")) {
            if (activity.messageEditText.getText().toString().length() > 0) {
                // Once messageSent is true, later taps only play the sound; the flag is set just
                // before the requests are built.
                if (!activity.messageSent) {
                    // Hidden is GONE or INVISIBLE. Sending waits until every upload progress bar and
                    // percent label is hidden; otherwise the wait toast is shown.
                    if (activity.progressBar1.getVisibility() != View.VISIBLE &&
                            activity.progressBar2.getVisibility() != View.VISIBLE &&
                            activity.progressBar3.getVisibility() != View.VISIBLE &&
                            activity.progressBar4.getVisibility() != View.VISIBLE &&
                            activity.progressBar5.getVisibility() != View.VISIBLE &&
                            activity.progressBar6.getVisibility() != View.VISIBLE) {
                        if (activity.percentTextView1.getVisibility() != View.VISIBLE &&
                                activity.percentTextView2.getVisibility() != View.VISIBLE &&
                                activity.percentTextView3.getVisibility() != View.VISIBLE &&
                                activity.percentTextView4.getVisibility() != View.VISIBLE &&
                                activity.percentTextView5.getVisibility() != View.VISIBLE &&
                                activity.percentTextView6.getVisibility() != View.VISIBLE &&
                                activity.percentTextView7.getVisibility() != View.VISIBLE &&
                                activity.percentTextView8.getVisibility() != View.VISIBLE &&
                                activity.percentTextView9.getVisibility() != View.VISIBLE) {
                            // From here the send is committed: the main progress bar shows and
                            // messageSent is set before any request exists.
                            activity.mainProgressBar.setVisibility(View.VISIBLE);
                            activity.messageSent = true;
                            final String text = activity.messageEditText.getText().toString();
                            // From here alternateServerUrl holds the message text, and
                            // create_message sends it as text_message.
                            activity.alternateServerUrl = text;
                            // A null messageId ends the tap here with no request sent, after the
                            // progress bar and messageSent were already set.
                            if (activity.messageId == null) return;
                            final String str_message = text;
                            // Counts every '#' in the whole message. For example, "#a #b\nx" gives
                            // 2. hashTags for each line has one slot per table row.
                            activity.pendingCount = str_message
                                    .length() - str_message
                                    .replaceAll("#", "")
                                    .length();
                            // Lines are split on '\n' only, and each line holding a '#' is matched
                            // against stringTable on its own; for "#a #b\nx" only the first line
                            // is scanned.
                            final String[] lines = str_message.split("\\n");
                            for (int i = 0; i < lines.length; i++) {
                                if (lines[i].contains("#")) {
                                    String strCopy = lines[i];
                                    String resultStr;
                                    count = 0;
                                    // There is one row per stringTable entry, so count cannot pass
                                    // the end even when every entry matches.
                                    String[][] hashTags = new String[(activity
                                            .stringTable.length)][3];
                                    int j = 0;
                                    for (; j < activity.stringTable.length; j++) {
                                        // Matching is a plain substring search on column 1, so an
                                        // entry "#ab" also matches a line containing "#abc";
                                        // column 0 is what is sent as hashtag_id.
                                        if (strCopy.contains(activity.stringTable[j][1])) {
                                            // pos_type depends on the whole line, not the tag.
                                            // Either of the first two characters checked gives
                                            // "40", and either of the next two gives "30". The
                                            // first test that succeeds wins.
                                            if (strCopy.contains("\uD83D\uDE94") || strCopy.contains("\uD83D\uDC6E")) {
                                                hashTags[count][0] = activity.stringTable[j][0];
                                                hashTags[count][1] = activity.stringTable[j][1];
                                                hashTags[count][2] = "40";
                                            } else if (strCopy.contains("\uD83D\uDCF8") || strCopy.contains("\uD83C\uDFA5")) {
                                                hashTags[count][0] = activity.stringTable[j][0];
                                                hashTags[count][1] = activity.stringTable[j][1];
                                                hashTags[count][2] = "30";
                                            } else {
                                                hashTags[count][0] = activity.stringTable[j][0];
                                                hashTags[count][1] = activity.stringTable[j][1];
                                                // With none of those characters on the line, the
                                                // empty pos_type makes the check below skip the
                                                // request, though the row still takes a slot.
                                                hashTags[count][2] = "";
                                            }
                                            // Rows with an empty id or tag text are skipped as
                                            // well; only rows passing all three tests post to
                                            // use_hashtag.php.
                                            if (!hashTags[count][0].equals("") &&
                                                    !hashTags[count][1].equals("") &&
                                                    !hashTags[count][2].equals("")) {
                                                // Each posted tag gets its own new OkHttpClient and
                                                // call; the reply only reaches ErrorLoggingCallback
                                                // and nothing waits for it.
                                                OkHttpClient client = new OkHttpClient();
                                                String str_hashtag_id = hashTags[count][0];
                                                String str_nambered_position = hashTags[count][2];
                                                resultStr = str_nambered_position;
                                                MultipartBody requestBody = new MultipartBody.Builder()
                                                        .setType(MultipartBody.FORM)
                                                        .addFormDataPart("user_id", activity.getUserId())
                                                        .addFormDataPart("group_id", activity.groupId)
                                                        .addFormDataPart("message_id", activity.messageId)
                                                        .addFormDataPart("hashtag_id", str_hashtag_id)
                                                        .addFormDataPart("pos_type", resultStr)
                                                        .build();
                                                Request.Builder requestBuilder = new Request.Builder();
                                                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(),
                                                        activity.serverBaseUrl, "groups/hashtags/use_hashtag.php", requestBuilder);
                                                Request request = requestBuilder
                                                        .method("POST", requestBody)
                                                        .build();
                                                new RealCall(client, request, false)
                                                        .enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
                                            }
                                            // count advances for every matched entry, whether or
                                            // not a request was sent.
                                            count++;
                                        }
                                    }
                                }
                            }
                            // The holder supplies the client for the create call and is handed to
                            // SendMessageCallback, which handles the server's reply.
                            Group_Create_Message_Activity.MessageHolder messageHolder2 = activity.new MessageHolder();
                            // theme_message is the position last chosen in the theme selector,
                            // image_count comes from retryCount and video_status from pendingText,
                            // all read at this moment.
                            MultipartBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("user_id", activity.getUserId())
                                    .addFormDataPart("message_id", activity.messageId)
                                    .addFormDataPart("group_id", activity.groupId)
                                    .addFormDataPart("text_message", activity.alternateServerUrl)
                                    .addFormDataPart("theme_message", String.valueOf(activity.lastIndex))
                                    .addFormDataPart("image_count", String.valueOf(activity.retryCount))
                                    .addFormDataPart("video_status", activity.pendingText)
                                    .build();
                            Request.Builder requestBuilder = new Request.Builder();
                            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                                    "groups/messages/create_message.php", requestBuilder);
                            Request request = requestBuilder
                                    .method("POST", requestBody)
                                    .build();
                            OkHttpClient client = messageHolder2.client;
                            com.caverock.androidsvg.j.b(client, client, request)
                                    .enqueue(new SendMessageCallback(messageHolder2));
                        } else {
                            // A visible percent label blocks sending with the same wait toast as a
                            // visible progress bar.
                            activity.showMessage(activity.getResources().getString(R.string.toast_wait_uploading_content));
                        }
                    } else {
                        activity.showMessage(activity.getResources().getString(R.string.toast_wait_uploading_content));
                    }
                }
            } else {
                activity.showMessage(activity.getResources().getString(R.string.please_enter_text));
            }
        } else {
            activity.showMessage(activity.getResources().getString(R.string.please_enter_text));
        }
    }

}
