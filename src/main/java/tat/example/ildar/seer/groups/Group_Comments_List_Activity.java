/*
 * Shows one group message as the header of a list, with its comments underneath, and sends like,
 * unlike, delete and hide requests for them to a server. onCreate reads the server number and
 * message id from the intent and looks up the header views. It then creates the player and
 * enqueues two POST requests: one through MessageLoader for the message and one through
 * CommentsLoader for a page of comments; scrolling far enough asks for the next page. bindMessage
 * fills the header from fields held on the activity, including the picture grid and the video.
 * CommentAdapter renders each CommentItem from the static commentCache list. Blocked users, liked
 * messages and liked comments are read from SharedPreferences into arrays that both renderers
 * check, and the lifecycle methods pause, resume, stop and release the player.
 */
package tat.example.ildar.seer.groups;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public class Group_Comments_List_Activity extends AppCompatActivity {

    public StyledPlayerView playerView;
    /**
     * Created once in onCreate but attached to playerView only in bindMessage's video branch.
     * onPause, onResume and onBackPressed touch it only while hasVideo is set, while onDestroy
     * releases it whenever it is non-null.
     */
    public com.google.android.exoplayer2.b0 player;
    public RelativeLayout playerLayout;
    public Button volumeButton;

    public String spareText3;
    public int repostCount;

    public LinearLayout row1Layout, row2Layout, row3Layout, videoRow1Layout, videoRow2Layout, videoRow3Layout;
    public String extraText;
    public String spareText4;
    public int spareCounter;
    /**
     * Set true only in bindMessage when videoStatus contains "1". It gates every playback call in
     * onPause, onResume, onBackPressed and onDestroy.
     */
    public boolean hasVideo;
    public String spareText;
    public String spareText2;
    /**
     * Set by openProfile and consumed by onResume, which clears it and calls
     * loadBlockedUsers(false). That call rebuilds the block list and redraws the header after the
     * user returns from a profile.
     */
    public boolean openedProfile;
    public int likeCount;
    public LinearLayout imageFrame1, imageFrame2, imageFrame3, imageFrame4, imageFrame5, imageFrame6;
    public int spareNumber;

    public TextView repostCountView;
    public TextView likeCountView;
    public ImageView likeButton;
    public ImageView repostButton;

    public Toast toast;
    /**
     * Number of media items of the header message. When videoStatus contains "1", this count
     * includes the clip, so bindMessage's picture loads then use media numbers 2 up to imageCount.
     */
    public int imageCount;
    /**
     * Set by loadComments before each comment request. The scroll listener in onCreate starts no
     * new page while it is true.
     */
    public boolean loadingMore;

    /**
     * Runs before onCreate. pageDirection 0 is the value the first comment request sends; the
     * scroll listener switches it to 1 for later pages.
     */
    public Group_Comments_List_Activity() {
        new Bundle();
        enabledFlag = true;
        pageDirection = 0;
    }

    /**
     * Static, so it acts on whichever activity is passed: it stores commentId on that activity and
     * then reads it back into the form. action 1 posts to like_comment.php and any other value
     * posts to unlike_comment.php. Both requests send the same four fields: user_id from
     * getUserId, plus the comment, message and group ids held on the activity.
     */
    public static void toggleCommentLike(int action, final String commentId, final Group_Comments_List_Activity activity) {
        activity.commentId = commentId;
        // A new OkHttpClient is built for each call, so this request shares no connection pool
        // with the clients held by the loader classes.
        final OkHttpClient client = new OkHttpClient();
        if (action == 1) {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getUserId())
                    .addFormDataPart("comment_id", activity.commentId)
                    .addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("group_id", activity.groupId).build();
            Request.Builder requestBuilder = new Request.Builder();
            // Every request in this class passes its builder, a base URL and an endpoint path
            // through this same call before method("POST", body) and build() are applied.
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/comments/like_comment.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            // enqueue runs the call asynchronously, so this method returns before the server
            // answers and never reads the response itself.
            client.newCall(request).enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
        } else {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getUserId())
                    .addFormDataPart("comment_id", activity.commentId)
                    .addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("group_id", activity.groupId)
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/comments/unlike_comment.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
        }
    }

    /**
     * Called from onResume when refresh is set and the stored "termsofuse" value is missing or not
     * 1. The dialog shows the agreement layout with a checkbox, plus a text view with its own
     * click listener.
     */
    public final void showTermsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        final CheckBox cb = view.findViewById(R.id.checkAgreement);
        TextView agreement = view.findViewById(R.id.button);
        builder.setView(view);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        builder.setPositiveButton(R.string.ok_button_text,
                new tat.example.ildar.seer.DialogClickListener(1))
                .setNegativeButton(R.string.cancel_button_text,
                        new tat.example.ildar.seer.groups.DialogCancelListener(1));
        final AlertDialog dialog = builder.create();
        // The buttons of an AlertDialog exist only after show(), so the positive button's listener
        // can be replaced only from here on. A listener set directly on the button also stops the
        // automatic dismiss that the builder-level listener would trigger.
        dialog.show();

        agreement.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.o(this, 3, dialog));

        // The positive button only closes the dialog once the agreement box is checked
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptClickListener(this, cb, dialog));

    }

    /**
     * Inner class, so both outer and outerActivity() reach the activity that created it. onCreate
     * and onResume build a new loader for each request, and each loader brings its own
     * OkHttpClient.
     */
    public final class MessageLoader {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Loads the header message for messageId. The response is handled in GroupInfoCallback,
         * which receives this loader.
         */
        public static void loadMessage(final MessageLoader messageLoader) {
            // message_id goes through String.valueOf, so a null messageId is sent as the text
            // "null" instead of failing here. user_id is recomputed by getUserId for this request.
            final MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", messageLoader.outerActivity().getUserId())
                    .addFormDataPart("message_id", String.valueOf(messageLoader.outerActivity().messageId))
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), messageLoader.outerActivity().serverBaseUrl,
                    "groups/messages/load_one_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            messageLoader.httpClient.newCall(request).enqueue(new GroupInfoCallback(messageLoader));
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    /**
     * Makes main_image visible and loads the small JPEG for media number image_number of
     * messageid. For messageid "4567" and image_number 2, the URL is server_return +
     * "images/groups/messages/small/456/4567_2.jpg". messageid needs at least three characters, or
     * substring throws StringIndexOutOfBoundsException.
     */
    public final void loadMessageImage(ImageView main_image,
                                       ImageView video_symbol,
                                       String server_return,
                                       String messageid,
                                       int image_number,
                                       final String blur_status,
                                       final String video_status
    ) {
        main_image.setVisibility(View.VISIBLE);
        // blur_status and video_status are matched with contains on the number's text, so "23"
        // marks items 2 and 3. bindMessage passes numbers 1 to 9, so each match is on a single
        // digit. This method only ever shows video_symbol; it never hides it.
        if (video_status.contains(String.valueOf(image_number))) video_symbol.setVisibility(View.VISIBLE);
        String imageSuffix = "_" + image_number;

        // Both branches build the same URL and crop the image to a square. Only the blurred branch
        // adds BlurTransformation, and it runs after the crop because transformations apply in the
        // order they are added.
        if (blur_status.contains(String.valueOf(image_number))) {
            String folder = messageid.substring(0, 3);
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get()
                    .load(server_return + "images/groups/messages/small/" + folder + "/" + messageid + imageSuffix + ".jpg");
            imageRequest.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            imageRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this));
            imageRequest.into(main_image, null);
        } else {
            String folder = messageid.substring(0, 3);
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get()
                    .load(server_return + "images/groups/messages/small/" + folder + "/" + messageid + imageSuffix + ".jpg");
            imageRequest.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            imageRequest.into(main_image, null);

        }
    }

    public final class HttpHolderA {
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }

    public final class CommentsLoader {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Sets loadingMore before enqueueing so the scroll listener does not start a second page
         * while this one is pending; this method only sets the flag. The form carries
         * pageDirection as up_or_down and endCommentId as end_comment_id. The response goes to
         * CommentLoadCallback together with this loader.
         */
        public static void loadComments(final CommentsLoader commentsLoader) {
            commentsLoader.outerActivity().loadingMore = true;
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", commentsLoader.outerActivity().getUserId())
                    .addFormDataPart("message_id", commentsLoader.outerActivity().messageId)
                    .addFormDataPart("up_or_down", String.valueOf(commentsLoader.outerActivity().pageDirection))
                    .addFormDataPart("end_comment_id", String.valueOf(commentsLoader.outerActivity().endCommentId))
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), commentsLoader.outerActivity().serverBaseUrl,
                    "groups/comments/load_comments.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            commentsLoader.httpClient.newCall(request).enqueue(new CommentLoadCallback(commentsLoader));
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class MessageDeleter {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Sends deleteMessageId rather than messageId, so that field must be set before this runs.
         * The group id goes along with it, and CommentDeleteCallback receives the response
         * together with this deleter.
         */
        public static void deleteMessage(final MessageDeleter messageDeleter) {
            final MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", messageDeleter.outerActivity().getUserId())
                    .addFormDataPart("message_id", messageDeleter.outerActivity().deleteMessageId)
                    .addFormDataPart("group_id", messageDeleter.outerActivity().groupId)
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), messageDeleter.outerActivity().serverBaseUrl,
                    "groups/messages/delete_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            messageDeleter.httpClient.newCall(request).enqueue(new CommentDeleteCallback(messageDeleter));
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }

    }

    public final class MessageHider {

        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Posts to the same delete_message.php path as deleteMessage but against videoBaseUrl,
         * with ms_status fixed to "1" and no group_id. EmptyCallback receives the response.
         */
        public static void hideMessage(final MessageHider messageHider) {
            final MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", messageHider.outerActivity().getUserId())
                    .addFormDataPart("message_id", messageHider.outerActivity().deleteMessageId)
                    .addFormDataPart("ms_status", "1")
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), messageHider.outerActivity().videoBaseUrl,
                    "groups/messages/delete_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            messageHider.httpClient.newCall(request).enqueue(new EmptyCallback());
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    public boolean sound_allowed;
    public long server_time_seconds;

    public String groupId;
    public int endCommentId;
    public int server;
    public int pageDirection;

    public Button menuButton, backButton;
    public Button addCommentButton;

    public boolean refresh;
    public String likedMessageId;
    public TextView theme_view;

    /**
     * ArrayAdapter built over the static commentCache list itself, so the rows show whatever that
     * list holds when the ListView asks for them. commentCache is a raw list, so getItem depends
     * on it holding only CommentItem objects.
     */
    public final class CommentAdapter extends ArrayAdapter<CommentItem> {
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        public CommentAdapter(Context context) {
            super(context, R.layout.comment_list_item, commentCache);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public final View getView(int position, View convertView, ViewGroup parent) {
            final CommentItem commentItem = getItem(position);
            // A fresh row is inflated on every call and convertView is never used. Each row
            // therefore starts from the layout's defaults, including the unliked icon and colour,
            // and nothing carries over from an earlier row.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_list_item, null);

            TextView timeView = (TextView) view.findViewById(R.id.time);
            TextView author_view = (TextView) view.findViewById(R.id.author);
            TextView comment_view = (TextView) view.findViewById(R.id.comment);
            Button menu = (Button) view.findViewById(R.id.menu);
            final ImageView avatar = (ImageView) view.findViewById(R.id.ava);
            ImageView usering = (ImageView) view.findViewById(R.id.userOnlineImageView);

            ImageView likeButton = (ImageView) view.findViewById(R.id.likeButton);
            TextView likeCountView = (TextView) view.findViewById(R.id.likeCount);

            timeView.setText(commentItem.timeText);
            final String author_name = commentItem.authorName;
            author_view.setText(author_name);
            comment_view.setText(commentItem.text);
            final long user_id = commentItem.userId;
            String user_id_string = String.valueOf(user_id);
            // Rows by blocked authors skip the like count and avatar, replace the name with the
            // blocked text and clear the time and body. The online dot and all four listeners are
            // still set on them.
            if (!isBlockedUser(user_id_string)) {

                int comment_like_count = commentItem.likes;
                // A zero count leaves the count text and like icon as the layout defines them.
                // Such a comment is never drawn as liked, even if its id is in likedCommentIds.
                if (comment_like_count != 0) {
                    likeCountView.setText(String.valueOf(comment_like_count));
                    boolean isLiked = false;
                    // commentId must be numeric here, or parseInt throws NumberFormatException.
                    // likedCommentIds stays null until loadLikedComments finds the "commidlike"
                    // key, which is why it is null-checked.
                    final int liked_comment_id = Integer.parseInt(commentItem.commentId);
                    if (likedCommentIds != null) {
                        for (int element : likedCommentIds) {
                            if (element == liked_comment_id) {
                                isLiked = true;
                                break;
                            }
                        }
                    }

                    if (isLiked) {
                        likeButton.setImageResource(R.drawable.like_red);
                        likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                    }
                }
                String imageCode = commentItem.avatarName;
                // An empty avatarName leaves the layout's image in place: neither a download nor a
                // generated avatar is drawn.
                if (!imageCode.equals("")) {
                    // Authors whose name equals the anonymous string get a generated circle
                    // showing that string's first letter instead of a downloaded picture.
                    if (!author_name.equals(getResources().getString(R.string.anonim_text))) {

                        // For avatar name "98765", the URL is serverBaseUrl +
                        // "images/users/avatars/small/987/98765.jpg". NO_STORE keeps the file out
                        // of Picasso's disk cache, and the circle crop gives the download the same
                        // round shape as the generated fallback.
                        String avatarFolder = imageCode.substring(0, 3);
                        com.squareup.picasso.RequestCreator avatarRequest = com.squareup.picasso.Picasso.get()
                                .load(Group_Comments_List_Activity.this.serverBaseUrl + "images/users/avatars/small/" + avatarFolder + "/" + imageCode + ".jpg");
                        avatarRequest.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
                        avatarRequest.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                        avatarRequest.into(avatar, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                // On a failed download the view gets a generated circle instead,
                                // with the author's first letter and a colour derived from the
                                // user id. author_name must then be non-empty, or
                                // createAvatarBitmap throws.
                                String user_id_string = String.valueOf(commentItem.userId);
                                final String author_name = commentItem.authorName;
                                Bitmap card_avatar;
                                card_avatar = createAvatarBitmap(user_id_string, author_name);
                                avatar.setImageBitmap(card_avatar);
                            }
                        });

                    } else {
                        Bitmap card_avatar;
                        card_avatar = createAvatarBitmap(String.valueOf(user_id), getResources().getString(R.string.anonim_text));
                        avatar.setImageBitmap(card_avatar);
                    }

                }
            } else {
                author_view.setText(getResources().getString(R.string.blocked_comment_text));
                timeView.setText("");
                comment_view.setText("");

            }
            // Any value other than "1" shows the red dot. onlineFlag must be non-null, since
            // equals is called on it.
            String onlineFlag = commentItem.onlineFlag;
            if (onlineFlag.equals("1")) {
                usering.setImageResource(R.drawable.green_circle);
            } else {
                usering.setImageResource(R.drawable.red_circle);
            }
            avatar.setOnClickListener(new tat.example.ildar.seer.cities.ItemClickListener(
                    this,
                    commentItem,
                    1
            ));

            author_view.setOnClickListener(new CommentClickListener(
                    this,
                    commentItem
            ));

            menu.setOnClickListener(new CommentOrProfileClickListener(
                    this,
                    commentItem,
                    0
            ));

            // The like listener receives this row's own button and count view together with the
            // item, because each row is inflated fresh and holds its own views.
            likeButton.setOnClickListener(new CommentLikeClickListener(
                    this,
                    commentItem,
                    likeButton,
                    likeCountView

            ));

            return view;
        }
    }

    public ImageView onlineStatusView;
    public EditText comment_edit;
    public String authorId;
    public String onlineStatus;
    public int themeId;
    public String blurStatus;
    public String videoBaseUrl;
    public String videoStatus;


    /**
     * Null until loadLikedMessages finds the "mesidlike" key. bindMessage checks for null before
     * scanning it.
     */
    public int[] likedMessageIds;
    public SoundPool clickSound;
    public boolean openedFromContent;
    public int[] likedCommentIds;
    public String messageId;
    /**
     * Static, so every instance of this activity shares it and it outlives each instance;
     * onDestroy clears it. CommentAdapter is constructed over this exact list object.
     */
    public static final ArrayList commentCache = new ArrayList<>();
    public String deleteMessageId;
    public TextView authorView;
    public TextView timeView;
    public String messageText;


    public String commentId;
    /**
     * Null until loadBlockedUsers finds the "blockuserid" key. isBlockedUser treats null as
     * "nobody blocked".
     */
    public long[] blocked_users;
    public ImageView avatarView;

    public ListView commentListView;
    public String authorName;
    public TextView messageView;

    public ImageView messageImage1, messageImage2, messageImage3, messageImage4, messageImage5, messageImage6, messageImage7, messageImage8, messageImage9, symbol1View, symbol2View, symbol3View,
            symbol4View, symbol5View, symbol6View, symbol7View, symbol8View, symbol9View;

    public SharedPreferences settings;
    /**
     * Set by bindMessage: false when the header author is shown normally, true when the author is
     * blocked.
     */
    public boolean isBlocked;
    public Group_Comments_List_Activity.CommentAdapter commentAdapter;
    /**
     * bindMessage skips the whole media section when this is 0: grid sizing, row visibility,
     * picture loads and the video.
     */
    public int layoutVariant;

    /**
     * Rebuilds blocked_users from the "blockuserid" string set. Each entry must parse as a long,
     * or Long.parseLong throws. If the key is absent, nothing happens at all, not even a redraw.
     * With refresh_list false, it also reruns bindMessage directly and then posts
     * UiUpdateRunnable(1, this) to the UI thread.
     */
    public final void loadBlockedUsers(boolean refresh_list) {
        if (settings.contains("blockuserid")) {

            Set<String> userIds = settings.getStringSet("blockuserid", new HashSet<String>());
            // The array is sized from the set before the loop, so every slot gets filled. Set
            // iteration order is unspecified, which does not matter because the array is only
            // scanned.
            blocked_users = new long[userIds.size()];
            int index = 0;
            for (String userId : userIds) {
                blocked_users[index] = Long.parseLong(userId);
                index++;
            }
            if (!refresh_list) {
                bindMessage();
                runOnUiThread(new tat.example.ildar.seer.cities.UiUpdateRunnable(1, this));
            }
        }
    }

    /**
     * Same pattern as loadBlockedUsers, but for the "mesidlike" key and int ids, which bindMessage
     * scans to colour the header's like button. The array keeps its old value when the key is
     * missing.
     */
    public final void loadLikedMessages() {
        if (settings.contains("mesidlike")) {

            Set<String> mesIDs = settings.getStringSet("mesidlike", new HashSet<String>());
            likedMessageIds = new int[mesIDs.size()];
            int index = 0;
            for (String userId : mesIDs) {
                likedMessageIds[index] = Integer.parseInt(userId);
                index++;
            }
        }
    }

    /**
     * Plays the click, then shows a dialog with a text field. The field is kept in comment_edit so
     * other code can read the typed text. The OK button uses CommentPostListener and Cancel uses
     * ProgressDismissListener.
     */
    public final void showCommentDialog() {

        playClickSound();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.dialog_sheet_comment, null);

        comment_edit = dialogView.findViewById(R.id.editcomment);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setMessage(R.string.chat_write_message);
        alertDialogBuilder.setPositiveButton(R.string.ok_button_text,
                new CommentPostListener(this))
                .setNegativeButton(R.string.cancel_button_text,
                        new ProgressDismissListener(this));
        Dialog dialog = alertDialogBuilder.create();
        dialog.show();
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                // Integer division runs first. On a screen 2400 pixels tall, 2400 / 100 = 24, and
                // 24 × -15 gives y = -360. Any height below 100 pixels gives 0 and no offset.
                params.y = getResources().getDisplayMetrics().heightPixels / 100 * -15;
                dialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * SoundPool.play arguments: left and right volume 0.12, priority 1, loop 0 (play once) and
     * rate 1.0. clickSoundId is the id returned by load in onCreate; this method only reads
     * sound_allowed.
     */
    public final void playClickSound() {

        if (sound_allowed) {
            clickSound.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * Same pattern as loadLikedMessages, but for the "commidlike" key. CommentAdapter checks the
     * resulting ids for each row that has a non-zero like count.
     */
    public final void loadLikedComments() {
        if (settings.contains("commidlike")) {

            Set<String> mesIDs = settings.getStringSet("commidlike", new HashSet<String>());
            likedCommentIds = new int[mesIDs.size()];
            int index = 0;
            for (String userId : mesIDs) {
                likedCommentIds[index] = Integer.parseInt(userId);
                index++;
            }
        }
    }

    /**
     * Draws a 200×200 bitmap: a filled circle with a colour derived from the user id, and the
     * first character of author_name in white bold 110-pixel text. author_name must be non-empty,
     * or substring(0, 1) throws. The signRed colour set on p is overwritten before anything is
     * drawn.
     */
    public final Bitmap createAvatarBitmap(String user_id_string, String author_name) {
        Bitmap bitmap;
        String end_letter;
        end_letter = author_name.substring(0, 1);
        bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setFilterBitmap(true);
        p.setAntiAlias(true);
        p.setColor(getResources().getColor(R.color.signRed));

        int blue, red, green;

        // Ids shorter than five characters are replaced with a fixed fallback string, so taking
        // the last five characters below never fails.
        if ((String.valueOf(user_id_string).length()) < 5) {
            user_id_string = "230392230";
        }
        // The circle colour is derived from the reversed last five digits of the id
        user_id_string = user_id_string.substring(user_id_string.length() - 5);
        user_id_string = new StringBuilder().append(user_id_string).reverse().toString();

        // Only the first five of the eight slots are filled, because the reversed string always
        // has exactly five characters. For example, id "1234567" keeps "34567", reversed to
        // "76543", giving digits 7, 6, 5, 4, 3. Red is built from "7" with "6", blue from "5" with
        // "4", and green from "37" with "4".
        String[] digits = new String[] {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] arg = user_id_string.toCharArray();
        for (int i = 0; i < arg.length; i++) {
            digits[i] = String.valueOf(arg[i]);
        }
        StringBuilder redBuilder = new StringBuilder().append(digits[0]);
        red = com.yandex.div2.b0.a(2, 50, digits[1], redBuilder);
        StringBuilder blueBuilder = new StringBuilder().append(digits[2]);
        blue = com.yandex.div2.b0.a(2, 50, digits[3], blueBuilder);
        StringBuilder greenBuilder = new StringBuilder().append(digits[4]).append(digits[0]);
        green = com.yandex.div2.b0.a(2, 50, digits[3], greenBuilder);

        p.setColor(Color.argb(255, red, blue, green));

        // Radius 100 at (100, 100) fills the bitmap edge to edge. The corners stay transparent
        // because a new ARGB_8888 bitmap starts with every pixel zero.
        canvas.drawCircle(100, 100, 100, p);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(110);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        int xPos = (canvas.getWidth() / 2);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // and centres the glyph vertically. With ascent -100 and descent 30, the baseline lands at
        // 100 + 35 = 135.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));

        canvas.drawText(end_letter, xPos, yPos, paint);

        return bitmap;
    }

    /**
     * Linear scan of blocked_users. user_id must parse as a long, so an empty or non-numeric
     * string throws NumberFormatException even when blocked_users is null.
     */
    public final boolean isBlockedUser(String user_id) {
        long long_user_id = Long.parseLong(user_id);
        boolean blocked = false;
        if (blocked_users != null) {
            for (long element : blocked_users) {
                if (element == long_user_id) {
                    blocked = true;
                    break;
                }
            }
        }
        return blocked;
    }

    /**
     * Header counterpart of toggleCommentLike: action 1 posts to like_message.php and any other
     * value to unlike_message.php. messId is stored in likedMessageId before it is sent. Each call
     * uses a fresh client and does not wait for the answer.
     */
    public final void likeMessage(final int action, String messId) {
        likedMessageId = messId;
        final OkHttpClient client = new OkHttpClient();
        if (action == 1) {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", getUserId())
                    .addFormDataPart("message_id", likedMessageId)
                    .addFormDataPart("group_id", groupId)
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverBaseUrl,
                    "groups/messages/like_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
        } else {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", getUserId())
                    .addFormDataPart("message_id", likedMessageId)
                    .addFormDataPart("group_id", groupId)
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverBaseUrl,
                    "groups/messages/unlike_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", body).build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
        }
    }

    /**
     * Hands formatDateTime the device time minus (times - server_time_seconds) seconds, in
     * milliseconds. For times 1000 and server_time_seconds 940, it formats an instant 60 seconds
     * before the device's current time.
     */
    public final String formatRelativeTime(long times, long server_time_seconds) {
        return formatDateTime((System.currentTimeMillis() - times * 1000) + server_time_seconds * 1000);
    }

    /**
     * Within 48 hours (86,400,000 × 2 ms, which still fits in an int), only the day-of-month
     * numbers are compared. The same day gives "today at HH:mm", a day one lower gives "yesterday
     * at", and anything else gives "dd MMMM at HH:mm". When the month turns, day 1 against day 31
     * differs by -30 and falls to the full date. A future time gives a negative age, which also
     * counts as within 48 hours.
     */
    public final String formatDateTime(long time) {

        SimpleDateFormat day_sdf = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat hour_sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat full_sdf = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String now_day = day_sdf.format(System.currentTimeMillis());

        String today_post_day = day_sdf.format(time);

        String today_post_at = hour_sdf.format(time);
        String today_post_day_and_month = full_sdf.format(time);
        if (System.currentTimeMillis() - time < 86400000 * 2) {
            if (Integer.parseInt(now_day) == Integer.parseInt(today_post_day)) {

                return getResources().getString(R.string.today_at) + " " + today_post_at;
            } else if ((Integer.parseInt(now_day) - Integer.parseInt(today_post_day) == 1)) {

                return getResources().getString(R.string.yesterday_at) + " " + today_post_at;
            } else {

                return today_post_day_and_month + " " + getResources().getString(R.string.at) + " " + today_post_at;
            }
        } else {

            return today_post_day_and_month + " " + getResources().getString(R.string.at) + " " + today_post_at;
        }

    }

    public String serverBaseUrl;
    public String senderType;
    public int clickSoundId;

    public int commentsOffset;

    public long createdAtSeconds;
    public boolean needsReload;

    public String groupTitle;

    public String commentText;

    /**
     * Opens Group_Open_Content_Activity for the tapped media. The extras carry the message id, the
     * tapped position, the total count, the blur and video status texts and the media server.
     */
    public final void openContent(String messageId1, int position_to, int images_quantity, String blur, String ms_serv, String videoStatus) {

        playClickSound();

        Intent intent = new Intent(this, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId1);
        intent.putExtra("nowpos", position_to);
        intent.putExtra("allcount", images_quantity);
        intent.putExtra("blurstatus", blur);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", ms_serv);
        startActivity(intent);
    }

    public boolean enabledFlag;

    public GoogleSignInAccount signInAccount;

    /**
     * Only senderType "0" opens a profile; any other sender type does nothing, not even the click
     * sound. openedProfile is set so that onResume reloads the block list on return. Comparing
     * against the device's own user id decides which profile screen opens.
     */
    public final void openProfile(String userId_from, String senderType_from) {
        if (senderType_from.equals("0")) {
            playClickSound();
            openedProfile = true;
            if (userId_from.equals(getUserId())) {
                Intent intent = new Intent(Group_Comments_List_Activity.this, My_Profile_Activity.class);
                intent.putExtra("server", server);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Group_Comments_List_Activity.this, Other_Profile_Activity.class);
                intent.putExtra("user_id", userId_from);
                intent.putExtra("server", server);
                startActivity(intent);
            }
        }
    }

    /**
     * Recomputed from the content resolver on every call rather than cached. Every request in this
     * class sends this value as user_id.
     */
    public final String getUserId() {
        return tat.example.ildar.seer.service.DeviceInfo.getAltDeviceCode(getContentResolver());
    }


    /**
     * Fills the list header from message fields already stored on the activity, and must run after
     * they are set. authorId, senderType, authorName, messageText, onlineStatus and videoStatus
     * are dereferenced without null checks, and messageId must parse as an int when likeCount is
     * non-zero. Blocked authors get placeholder text. The media and button listeners at the end
     * are set for every message.
     */
    public final void bindMessage() {
        if (!isBlockedUser(String.valueOf(authorId))) {
            messageView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            repostButton.setVisibility(View.VISIBLE);

            // The theme view is only ever made visible here, never hidden. A theme id of 0 or an
            // id outside 1 to 17 leaves it as the layout has it.
            String message_theme_name0 = getThemeName(themeId);

            if (!message_theme_name0.equals("")) {
                theme_view.setVisibility(View.VISIBLE);
                theme_view.setText(message_theme_name0);
            }

            isBlocked = false;


            String formattedTime = formatRelativeTime(createdAtSeconds, server_time_seconds);

            timeView.setText(formattedTime);

            // A person sender ("0") shows the author name, or the anonymous text when the name is
            // empty. Any other sender type shows groupTitle instead.
            if (senderType.equals("0")) {
                if (!authorName.equals("")) {
                    authorView.setText(authorName);
                } else {
                    authorView.setText(getResources().getString(R.string.anonim_text));
                }
            } else {
                authorView.setText(groupTitle);
            }
            messageView.setText(messageText);

            String repostCountText = String.valueOf(repostCount);
            if (repostCount != 0) repostCountView.setText(repostCountText);

            String likeCountText = String.valueOf(likeCount);
            // Zero counts leave the count text as the layout has it. The red like state is applied
            // only when likedMessageIds exists and contains the message id.
            if (likeCount != 0) {
                likeCountView.setText(likeCountText);
                boolean isLiked = false;
                int liked_message_id = Integer.parseInt(messageId);
                if (likedMessageIds != null) {
                    for (int element : likedMessageIds) {
                        if (element == liked_message_id) {
                            isLiked = true;
                            break;
                        }
                    }
                    if (isLiked) {
                        likeButton.setImageResource(R.drawable.like_red);
                        likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                    }
                }
            }

            String avatarUrl;

            // For authorId "12345", the avatar URL is serverBaseUrl +
            // "images/users/avatars/small/123/12345.jpg". Non-person senders use
            // "images/groups/avatars/small/" plus groupId + ".jpg".
            if (senderType.equals("0")) {
                String avatarFolder = authorId.substring(0, 3);
                avatarUrl = serverBaseUrl + "images/users/avatars/small/" + avatarFolder + "/" + authorId + ".jpg";
            } else {
                avatarUrl = serverBaseUrl + "images/groups/avatars/small/" + groupId + ".jpg";
            }


            Bitmap authorAvatarBitmap;

            // An empty authorId sets no avatar at all. An empty author name gets a generated
            // circle built from the anonymous text instead of a download.
            if (!authorId.equals("")) {
                if (!authorName.equals("")) {
                    com.squareup.picasso.RequestCreator avatarRequest = com.squareup.picasso.Picasso.get().load(avatarUrl);
                    avatarRequest.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
                    avatarRequest.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                    avatarRequest.into(avatarView, new FallbackImageCallback(this));
                } else {
                    authorAvatarBitmap = createAvatarBitmap(authorId, getResources().getString(R.string.anonim_text));
                    avatarView.setImageBitmap(authorAvatarBitmap);
                }
            }

            // Messages longer than 100 characters get 18sp text; shorter ones get 20sp.
            if (messageText.length() > 100) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            if (layoutVariant != 0) {

                // With a video, media item 1 is the clip (see the "_1.mp4" path below), so each
                // video count is sized like the no-video count one lower. For example, video
                // imageCount 2 gives one 384dp tile, just as no-video imageCount 1 does. Counts
                // with no branch keep the layout's own sizes.
                if (videoStatus.contains("1")) {
                    if (imageCount == 2) {

                        // applyDimension converts dp to pixels for this screen: at density 2.0,
                        // 384 dp becomes 768 px and 191 dp becomes 382 px.
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());

                        // The ImageView and its frame get the same size, and each calls
                        // requestLayout so the new size is measured on the next layout pass.
                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.setVisibility(View.GONE);
                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 3) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage1.requestLayout();
                        messageImage2.requestLayout();

                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();
                        imageFrame2.requestLayout();

                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 4) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());

                        // Here one large tile (view 1, 384 dp) sits with two 191 dp tiles (views 4
                        // and 5). Frames 2, 3 and 6 are hidden so only those three tiles remain.
                        int small_symbol_variant = 191;
                        small_symbol_variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, small_symbol_variant, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage4.getLayoutParams().height = small_symbol_variant;
                        messageImage4.getLayoutParams().width = small_symbol_variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = small_symbol_variant;
                        messageImage5.getLayoutParams().width = small_symbol_variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame4.getLayoutParams().height = small_symbol_variant;
                        imageFrame4.getLayoutParams().width = small_symbol_variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = small_symbol_variant;
                        imageFrame5.getLayoutParams().width = small_symbol_variant;
                        imageFrame5.requestLayout();


                        imageFrame2.setVisibility(View.GONE);
                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 5) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();

                        messageImage4.getLayoutParams().height = variant;
                        messageImage4.getLayoutParams().width = variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = variant;
                        messageImage5.getLayoutParams().width = variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();

                        imageFrame4.getLayoutParams().height = variant;
                        imageFrame4.getLayoutParams().width = variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = variant;
                        imageFrame5.getLayoutParams().width = variant;
                        imageFrame5.requestLayout();


                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 6) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();

                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 8) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();

                        messageImage4.getLayoutParams().height = variant;
                        messageImage4.getLayoutParams().width = variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = variant;
                        messageImage5.getLayoutParams().width = variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();

                        imageFrame4.getLayoutParams().height = variant;
                        imageFrame4.getLayoutParams().width = variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = variant;
                        imageFrame5.getLayoutParams().width = variant;
                        imageFrame5.requestLayout();

                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 9) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();


                        imageFrame3.setVisibility(View.GONE);

                    }
                } else {
                    // Without a video, the counts map directly: 1 picture gets a 384 dp tile, and
                    // 2 pictures get two 191 dp tiles in the first row.
                    if (imageCount == 1) {

                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.setVisibility(View.GONE);
                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 2) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage1.requestLayout();
                        messageImage2.requestLayout();

                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();
                        imageFrame2.requestLayout();

                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 3) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());

                        int small_symbol_variant = 191;
                        small_symbol_variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, small_symbol_variant, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage4.getLayoutParams().height = small_symbol_variant;
                        messageImage4.getLayoutParams().width = small_symbol_variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = small_symbol_variant;
                        messageImage5.getLayoutParams().width = small_symbol_variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame4.getLayoutParams().height = small_symbol_variant;
                        imageFrame4.getLayoutParams().width = small_symbol_variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = small_symbol_variant;
                        imageFrame5.getLayoutParams().width = small_symbol_variant;
                        imageFrame5.requestLayout();


                        imageFrame2.setVisibility(View.GONE);
                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 4) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();

                        messageImage4.getLayoutParams().height = variant;
                        messageImage4.getLayoutParams().width = variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = variant;
                        messageImage5.getLayoutParams().width = variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();

                        imageFrame4.getLayoutParams().height = variant;
                        imageFrame4.getLayoutParams().width = variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = variant;
                        imageFrame5.getLayoutParams().width = variant;
                        imageFrame5.requestLayout();


                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 5) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();


                        imageFrame3.setVisibility(View.GONE);

                    } else if (imageCount == 7) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();

                        messageImage4.getLayoutParams().height = variant;
                        messageImage4.getLayoutParams().width = variant;
                        messageImage4.requestLayout();

                        messageImage5.getLayoutParams().height = variant;
                        messageImage5.getLayoutParams().width = variant;
                        messageImage5.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();

                        imageFrame4.getLayoutParams().height = variant;
                        imageFrame4.getLayoutParams().width = variant;
                        imageFrame4.requestLayout();

                        imageFrame5.getLayoutParams().height = variant;
                        imageFrame5.getLayoutParams().width = variant;
                        imageFrame5.requestLayout();

                        imageFrame3.setVisibility(View.GONE);
                        imageFrame6.setVisibility(View.GONE);

                    } else if (imageCount == 8) {
                        int variant = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                        messageImage1.getLayoutParams().height = variant;
                        messageImage1.getLayoutParams().width = variant;
                        messageImage1.requestLayout();

                        messageImage2.getLayoutParams().height = variant;
                        messageImage2.getLayoutParams().width = variant;
                        messageImage2.requestLayout();


                        imageFrame1.getLayoutParams().height = variant;
                        imageFrame1.getLayoutParams().width = variant;
                        imageFrame1.requestLayout();

                        imageFrame2.getLayoutParams().height = variant;
                        imageFrame2.getLayoutParams().width = variant;
                        imageFrame2.requestLayout();


                        imageFrame3.setVisibility(View.GONE);

                    }
                }


                // Without a video, row 1 shows for any count above 0, row 2 above 2 and row 3
                // above 6. With a video, each threshold moves up by one (row 1 only when
                // imageCount is not 1, row 2 above 3, row 3 above 7) because item 1 is the clip.
                // Each grid row is shown together with its video-symbol row.
                if (imageCount > 0) {

                    if (videoStatus.contains("1")) {
                        if (imageCount != 1) {
                            row1Layout.setVisibility(View.VISIBLE);
                            videoRow1Layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        row1Layout.setVisibility(View.VISIBLE);
                        videoRow1Layout.setVisibility(View.VISIBLE);
                    }
                }
                if (videoStatus.contains("1")) {
                    if (imageCount > 3) {
                        row2Layout.setVisibility(View.VISIBLE);
                        videoRow2Layout.setVisibility(View.VISIBLE);
                    }
                    if (imageCount > 7) {
                        row3Layout.setVisibility(View.VISIBLE);
                        videoRow3Layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imageCount > 2) {
                        row2Layout.setVisibility(View.VISIBLE);
                        videoRow2Layout.setVisibility(View.VISIBLE);
                    }
                    if (imageCount > 6) {
                        row3Layout.setVisibility(View.VISIBLE);
                        videoRow3Layout.setVisibility(View.VISIBLE);
                    }
                }
                // Views are filled in a layout-specific order rather than 1 to 9. Without a video,
                // 3 pictures go to views 1, 4 and 5, and 7 pictures go to views 1, 2, 4, 5, 7, 8
                // and 9. With a video, the media numbers start at 2, so view 1 shows picture 2.
                // All pictures come from videoBaseUrl.
                if (videoStatus.contains("1")) {
                    if (imageCount == 2) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                    } else if (imageCount == 3) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                    } else if (imageCount == 4) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                    } else if (imageCount == 5) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                    } else if (imageCount == 6) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                    } else if (imageCount == 7) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, symbol3View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                    } else if (imageCount == 8) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, symbol7View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, symbol8View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, symbol9View, videoBaseUrl, messageId, 8, blurStatus, videoStatus);
                    } else if (imageCount == 9) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, symbol7View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, symbol8View, videoBaseUrl, messageId, 8, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, symbol9View, videoBaseUrl, messageId, 9, blurStatus, videoStatus);
                    }
                } else {
                    // Without a video, media numbers run from 1 up to imageCount, handed out to
                    // the views in the same tile order the sizing branches above prepared.
                    if (imageCount == 1) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                    } else if (imageCount == 2) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                    } else if (imageCount == 3) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                    } else if (imageCount == 4) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                    } else if (imageCount == 5) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                    } else if (imageCount == 6) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, symbol3View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                    } else if (imageCount == 7) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, symbol7View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, symbol8View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, symbol9View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                    } else if (imageCount == 8) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, symbol7View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, symbol8View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, symbol9View, videoBaseUrl, messageId, 8, blurStatus, videoStatus);
                    } else if (imageCount == 9) {
                        loadMessageImage(messageImage1, symbol1View, videoBaseUrl, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, symbol2View, videoBaseUrl, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, symbol3View, videoBaseUrl, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, symbol4View, videoBaseUrl, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, symbol5View, videoBaseUrl, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, symbol6View, videoBaseUrl, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, symbol7View, videoBaseUrl, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, symbol8View, videoBaseUrl, messageId, 8, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, symbol9View, videoBaseUrl, messageId, 9, blurStatus, videoStatus);
                    }
                }
                // hasVideo is set here and nowhere else in this class, which enables the player
                // handling in the lifecycle methods. Zoom resize mode fills the player area and
                // crops the clip as needed.
                if (videoStatus.contains("1")) {

                    playerLayout.setVisibility(View.VISIBLE);
                    hasVideo = true;
                    playerView.setPlayer(player);
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    String path_part1 = messageId.substring(0, 3);
                    // For messageId "4567", the clip path is videoBaseUrl +
                    // "videos/groups/messages/456/4567_1.mp4". The clip is always media number 1.
                    String start_video_path = videoBaseUrl + "videos/groups/messages/" + path_part1 + "/" + messageId + "_1" + ".mp4";
                    com.google.android.exoplayer2.u0 mediaItem = com.google.android.exoplayer2.u0.a(start_video_path);
                    player.b0(mediaItem);

                    player.prepare();

                    // The controller does not appear on its own, and once shown it hides again
                    // after 1000 ms.
                    playerView.setControllerAutoShow(false);
                    playerView.setControllerShowTimeoutMs(1000);

                    if (player != null) {
                        if (!player.D()) {
                            player.u(true);
                        }
                        player.x(new PlayerControllerStateListener(this));
                    }
                }
            }

            // onlineStatus must be non-null. Any value other than "1" shows the red dot.
            if (onlineStatus.equals("1")) {

                onlineStatusView.setImageResource(R.drawable.green_circle);
            } else {
                onlineStatusView.setImageResource(R.drawable.red_circle);

            }



        } else {

            // A blocked author's header keeps its layout but shows the blocked text, an empty body
            // and time, and an empty avatar drawable.
            isBlocked = true;

            authorView.setText(getResources().getString(R.string.blocked_message_text));
            messageView.setText("");
            timeView.setText("");
            avatarView.setImageResource(R.drawable.empty);
        }

        // The nine media views get one of two listener sets depending on videoStatus. They are set
        // even when the author is blocked or layoutVariant is 0.
        if (videoStatus.contains("1")) {
            messageImage1.setOnClickListener(new com.google.android.exoplayer2.ui.s(3, this));

            messageImage2.setOnClickListener(new tat.example.ildar.seer.cities.ActionClickListener(this, 1));

            messageImage3.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponBackClickListener(1, this));

            messageImage4.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponActionClickListener(2, this));

            messageImage5.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.a(1, this));

            messageImage6.setOnClickListener(new GroupActionClickListener(this, 0));

            messageImage7.setOnClickListener(new com.google.android.exoplayer2.ui.F(2, this));

            messageImage8.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.f(2, this));

            messageImage9.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.g(2, this));
        } else {
            messageImage1.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.h(1, this));

            messageImage2.setOnClickListener(new tat.example.ildar.seer.SwitchClickListener(this, 2));

            messageImage3.setOnClickListener(new tat.example.ildar.seer.cities.CommentMenuListener(this, 1));

            messageImage4.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.CreationClickListener(1, this));

            messageImage5.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.c(1, this));

            messageImage6.setOnClickListener(new MultiActionClickListener(0, this));

            messageImage7.setOnClickListener(new tat.example.ildar.seer.SeventhImageListener(this, 2));

            messageImage8.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.DispatchClickListener(4, this));

            messageImage9.setOnClickListener(new tat.example.ildar.seer.NinthImageListener(this, 3));
        }


        // setOnClickListener replaces any earlier listener, so calling bindMessage again (for
        // example from loadBlockedUsers) does not stack handlers on the header views.
        avatarView.setOnClickListener(new com.google.android.material.textfield.n(4, this));

        authorView.setOnClickListener(new com.google.android.exoplayer2.ui.t(2, this));

        timeView.setOnClickListener(new tat.example.ildar.seer.cities.CommentBackListener(this, 1));

        menuButton.setOnClickListener(new tat.example.ildar.seer.cities.CommentSignInListener(this, 1));

        backButton.setOnClickListener(new tat.example.ildar.seer.cities.CityCommentLikeClickListener(this, 1));

        addCommentButton.setOnClickListener(new tat.example.ildar.seer.SignInClickListener(this, 1));

        likeButton.setOnClickListener(new tat.example.ildar.seer.MarkerActionListener(this, 2));

        repostButton.setOnClickListener(new com.yandex.mobile.ads.features.debugpanel.ui.a(this, 1));
    }

    public ProgressBar loadingProgressBar;

    /**
     * Row model for CommentAdapter. Every field is fixed in the constructor except likes, the only
     * non-final field, which can be changed in place without replacing the item in commentCache.
     */
    public static final class CommentItem {
        public final String timeText;
        public final String authorName;
        public final String text;
        public final String commentId;
        public final long userId;
        public final String avatarName;
        public int likes;
        public final String onlineFlag;

        /**
         * Parameter order: time text, author, body, comment id, user id, avatar name, likes,
         * online flag. The comment id must be a numeric string whenever likes is non-zero, because
         * the adapter then parses it.
         */
        public CommentItem(String timeText, String authorName, String commentText, String comment_id, long userId, String ava_name, int likes, String onlineStatus) {
            this.timeText = timeText;
            this.authorName = authorName;
            this.text = commentText;
            this.commentId = comment_id;
            this.userId = userId;
            this.avatarName = ava_name;
            this.likes = likes;
            this.onlineFlag = onlineStatus;
        }
    }

    /**
     * Stops playback first when a video was bound, then posts CommentUpdateResultRunnable with
     * openedFromContent as its flag. super.onBackPressed is not called, so the default back
     * behaviour does not run from this method.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (hasVideo) {
            try {
                if (player != null) {

                    player.u(false);
                    player.stop();
                    player.b(5, 0L);
                }
            } catch (NullPointerException exception) {
            }
        }
        if (openedFromContent) {
            runOnUiThread(new CommentUpdateResultRunnable(this, true));
        } else {
            runOnUiThread(new CommentUpdateResultRunnable(this, false));
        }
    }


    /**
     * Order matters. The preferences load first because later code reads them. The header is
     * inflated and added to the ListView before any of its views are looked up. The message
     * request is enqueued only after all header views are assigned, since bindMessage writes into
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Mode 0 is Context.MODE_PRIVATE. Every preference key used in this class ("blockuserid",
        // "mesidlike", "commidlike", "termsofuse") is read from this "mysettings" file.
        settings = getSharedPreferences("mysettings", 0);

        new Thread(new com.google.firebase.messaging.v(3, this)).start();

        Intent intent = getIntent();
        // The server extra defaults to 1. Only 1 and 2 select a base URL from string resources;
        // any other value leaves serverBaseUrl unset.
        server = intent.getIntExtra("server", 1);
        messageId = intent.getStringExtra("messageid");

        final String serverAddress_1 = getResources().getString(R.string.reg_ru);
        final String serverAddress_2 = getResources().getString(R.string.x5x);

        if (server == 1) {
            serverBaseUrl = serverAddress_1;
        } else if (server == 2) {
            serverBaseUrl = serverAddress_2;
        }

        Log.d("uuu67", serverBaseUrl);

        commentListView = findViewById(R.id.lvMain);
        commentAdapter = new CommentAdapter(this);
        // The header is inflated with the ListView as parent but attachToRoot false, so it gets
        // list layout params without being attached twice. addHeaderView with isSelectable false
        // keeps it from being selectable as a row. It also counts in totalItemCount, which the
        // scroll thresholds below use.
        @SuppressLint("InflateParams") ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.group_header_comment_activity, commentListView, false);
        commentListView.addHeaderView(header, null, false);

        playerLayout = (RelativeLayout) header.findViewById(R.id.exoPlayerlinear);
        volumeButton = (Button) header.findViewById(R.id.buttonVolume);

        // A single player instance is built here for the activity's whole life. bindMessage gives
        // it a media item only when the message has a video.
        com.google.android.exoplayer2.b0 newPlayer = new com.google.android.exoplayer2.x.b(this).a();

        player = newPlayer;
        playerView = header.findViewById(R.id.idExoPlayerVIewCommentList);
        timeView = header.findViewById(R.id.time);
        authorView = header.findViewById(R.id.author);

        messageView = header.findViewById(R.id.message);
        menuButton = header.findViewById(R.id.menu);
        backButton = (Button) header.findViewById(R.id.backButton);
        avatarView = (ImageView) header.findViewById(R.id.ava);
        messageImage1 = (ImageView) header.findViewById(R.id.messageimage1);
        messageImage2 = (ImageView) header.findViewById(R.id.messageimage2);
        messageImage3 = (ImageView) header.findViewById(R.id.messageimage3);
        messageImage4 = (ImageView) header.findViewById(R.id.messageimage4);
        messageImage5 = (ImageView) header.findViewById(R.id.messageimage5);
        messageImage6 = (ImageView) header.findViewById(R.id.messageimage6);
        messageImage7 = (ImageView) header.findViewById(R.id.messageimage7);
        messageImage8 = (ImageView) header.findViewById(R.id.messageimage8);
        messageImage9 = (ImageView) header.findViewById(R.id.messageimage9);
        symbol1View = (ImageView) header.findViewById(R.id.videoSymbol1);
        symbol2View = (ImageView) header.findViewById(R.id.videoSymbol2);
        symbol3View = (ImageView) header.findViewById(R.id.videoSymbol3);
        symbol4View = (ImageView) header.findViewById(R.id.videoSymbol4);
        symbol5View = (ImageView) header.findViewById(R.id.videoSymbol5);
        symbol6View = (ImageView) header.findViewById(R.id.videoSymbol6);
        symbol7View = (ImageView) header.findViewById(R.id.videoSymbol7);
        symbol8View = (ImageView) header.findViewById(R.id.videoSymbol8);
        symbol9View = (ImageView) header.findViewById(R.id.videoSymbol9);
        imageFrame1 = (LinearLayout) header.findViewById(R.id.symbol1);
        imageFrame2 = (LinearLayout) header.findViewById(R.id.symbol2);
        imageFrame3 = (LinearLayout) header.findViewById(R.id.symbol3);
        imageFrame4 = (LinearLayout) header.findViewById(R.id.symbol4);
        imageFrame5 = (LinearLayout) header.findViewById(R.id.symbol5);
        imageFrame6 = (LinearLayout) header.findViewById(R.id.symbol6);
        LinearLayout imageFrame7 = (LinearLayout) header.findViewById(R.id.symbol7);
        LinearLayout imageFrame8 = (LinearLayout) header.findViewById(R.id.symbol8);
        LinearLayout imageFrame9 = (LinearLayout) header.findViewById(R.id.symbol9);

        theme_view = (TextView) header.findViewById(R.id.themeTetView);
        // This button is looked up in the activity layout, not in the header, so it stays in place
        // while the list scrolls.
        addCommentButton = (Button) findViewById(R.id.addCommentChat);

        row1Layout = (LinearLayout) header.findViewById(R.id.linear1);
        row2Layout = (LinearLayout) header.findViewById(R.id.linear2);
        row3Layout = (LinearLayout) header.findViewById(R.id.linear3);

        videoRow1Layout = (LinearLayout) header.findViewById(R.id.linearVideoSymbol1);
        videoRow2Layout = (LinearLayout) header.findViewById(R.id.linearVideoSymbol2);
        videoRow3Layout = (LinearLayout) header.findViewById(R.id.linearVideoSymbol3);

        onlineStatusView = (ImageView) header.findViewById(R.id.userOnlineImageView);

        // The progress bar starts visible. onResume shows it again whenever needsReload triggers a
        // fresh message load.
        loadingProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingProgressBar.setVisibility(View.VISIBLE);

        likeButton = (ImageView) header.findViewById(R.id.likeButton);
        repostButton = (ImageView) header.findViewById(R.id.repostButton);
        likeCountView = (TextView) header.findViewById(R.id.likeCount);
        repostCountView = (TextView) header.findViewById(R.id.repostCount);

        // Enqueued after every header view is assigned, so a response handled for this loader can
        // bind into ready views.
        MessageLoader.loadMessage(new MessageLoader());

        clickSound = new SoundPool.Builder().build();
        clickSound.setOnLoadCompleteListener(new GroupCommentsSoundLoadListener(this));
        // load returns the id that playClickSound later plays. The sound can be played only after
        // loading completes, which GroupCommentsSoundLoadListener observes.
        clickSoundId = clickSound.load(this, R.raw.click, 1);

        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback. A page is requested only when at least 30 items
                // exist (header included), the first visible item is past index 11, no request is
                // pending and commentsOffset is non-zero. For example, 31 items with
                // firstVisibleItem 12 request a page with pageDirection 1.
                if (totalItemCount > 29 && firstVisibleItem > 11 && !loadingMore) {
                    if (commentsOffset != 0) {
                        pageDirection = 1;
                        CommentsLoader.loadComments(new CommentsLoader());
                    }
                }
            }
        });

        volumeButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.g(1, this));

        // First comment page. pageDirection is still 0 from the constructor here, and loadComments
        // sets loadingMore before sending.
        CommentsLoader.loadComments(new CommentsLoader());

    }

    public final class HttpHolderB {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Maps theme ids 1 to 17 to string resources. 0 and any other id return an empty string, which
     * bindMessage treats as "no theme".
     */
    public final String getThemeName(int theme_id) {
        String message_theme_name = "";

        switch (theme_id) {
            case 0:
                message_theme_name = "";
                break;
            case 1:
                message_theme_name = getResources().getString(R.string.theme_1_police);
                break;
            case 2:
                message_theme_name = getResources().getString(R.string.theme_2_radar);
                break;
            case 3:
                message_theme_name = getResources().getString(R.string.theme_3_crash);
                break;
            case 4:
                message_theme_name = getResources().getString(R.string.theme_4_danger);
                break;
            case 5:
                message_theme_name = getResources().getString(R.string.theme_5_repair);
                break;
            case 6:
                message_theme_name = getResources().getString(R.string.theme_6_closed);
                break;
            case 7:
                message_theme_name = getResources().getString(R.string.theme_7_weather);
                break;
            case 8:
                message_theme_name = getResources().getString(R.string.theme_8_help);
                break;
            case 9:
                message_theme_name = getResources().getString(R.string.theme_9_how);
                break;
            case 10:
                message_theme_name = getResources().getString(R.string.theme_10_conflict);
                break;
            case 11:
                message_theme_name = getResources().getString(R.string.theme_11_humor);
                break;
            case 12:
                message_theme_name = getResources().getString(R.string.theme_12_question);
                break;
            case 13:
                message_theme_name = getResources().getString(R.string.theme_13_search_witness);
                break;
            case 14:
                message_theme_name = getResources().getString(R.string.theme_14_buy_sell);
                break;
            case 15:
                message_theme_name = getResources().getString(R.string.theme_15_lost);
                break;
            case 16:
                message_theme_name = getResources().getString(R.string.theme_16_offtop);
                break;
            case 17:
                message_theme_name = getResources().getString(R.string.theme_17_ads);
                break;
        }
        return message_theme_name;
    }

    /**
     * Safe to call from any thread, because the work is posted with runOnUiThread together with
     * this activity and the message.
     */
    public final void showMessage(final String message) {
        runOnUiThread(new com.google.android.exoplayer2.P0(this, 3, message));
    }


    /**
     * Clears the static commentCache so the next instance of this screen starts without the old
     * comments. Then it stops playback if a video was bound and releases the player and SoundPool;
     * neither may be used after release.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (commentCache != null) {
            commentCache.clear();
            commentListView.setAdapter(commentAdapter);
        }
        if (hasVideo) {
            try {
                if (player != null) {
                    player.u(false);
                    player.stop();
                    player.b(5, 0L);
                }
            } catch (NullPointerException exception) {
            }
        }
        // Release runs whether or not a video was ever bound, since the player is created in every
        // onCreate.
        if (player != null) {
            player.release();
        }
        if (clickSound != null) {
            clickSound.release();
        }
    }

    /**
     * Only pauses a bound video. The paused state is picked up again in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (hasVideo) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (NullPointerException w) {
            }
        }
    }

    /**
     * Each flag below is reset before its action runs, so each reload, dialog or block-list
     * refresh happens once per time the flag is set. The signed-in Google account is refreshed on
     * every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        signInAccount = GoogleSignIn.getLastSignedInAccount(this);

        // A reload shows the progress bar and enqueues a new MessageLoader request, the same as
        // onCreate does for the first load.
        if (needsReload) {
            needsReload = false;
            loadingProgressBar.setVisibility(View.VISIBLE);
            MessageLoader.loadMessage(new MessageLoader());
        }

        if (refresh) {
            refresh = false;
            // The terms dialog appears when "termsofuse" is missing or holds any value other than
            // 1.
            if (!settings.contains("termsofuse") || settings.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }

        // Passing false makes loadBlockedUsers redraw the header with bindMessage after rebuilding
        // the array.
        if (openedProfile) {
            openedProfile = false;
            loadBlockedUsers(false);
        }

        if (hasVideo) {
            try {
                if (player != null) {
                    if (!player.D()) {
                        player.u(true);
                    }
                }
            } catch (NullPointerException w) {
            }
        }
    }

    public final class HttpHolderC {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }

    public final class HttpHolderD {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Adds id to the "blockuserid" set, starting a new set when the key is absent. The returned
     * set is copied into a new HashSet before the add, so the add never changes the object that
     * came back. A duplicate id leaves the set unchanged. loadBlockedUsers(false) then rebuilds
     * the array and redraws the header.
     */
    public final void blockUser(String id) {
        if (settings.contains("blockuserid")) {
            Set<String> itemIds = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(settings, "blockuserid"));
            itemIds.add(id);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(settings, "blockuserid", itemIds);
        } else {
            Set<String> itemIds = new HashSet<>();
            itemIds.add(id);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(settings, "blockuserid", itemIds);
        }
        loadBlockedUsers(false);
    }

    /**
     * Does nothing when the key is absent. Removing an id that is not in the set is a no-op.
     * Removing the last id stores an empty set, which loadBlockedUsers turns into a zero-length
     * array because the key still exists.
     */
    public final void unblockUser(String id) {
        if (settings.contains("blockuserid")) {
            Set<String> itemIds = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(settings, "blockuserid"));
            itemIds.remove(id);
            settings.edit().putStringSet("blockuserid", itemIds).apply();
            loadBlockedUsers(false);
        }
    }

    public String extraTextUnusedGuard;
}
