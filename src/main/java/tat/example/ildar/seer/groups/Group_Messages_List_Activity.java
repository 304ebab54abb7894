/*
 * Shows one group's message wall: a header row rendered from groupSummaries and a message list
 * rendered from messageItems, both static lists that onDestroy empties. onCreate derives the API
 * and media base URLs from the "server" extra, sets up the banner ad, fling limiting, click sound
 * and result launchers, then starts GroupInfoLoader and, unless the group is blocked,
 * MessagesLoader; their callbacks receive the loader and, through it, this activity. While
 * binding, MessageItemHolder requests further pages once the list has scrolled past pageSize,
 * sizes the image grid by media count and gives each row a player, and its attach, detach and
 * recycle hooks start, pause and stop those players. Block, follow and like lists are read from
 * string sets in prefs into arrays that binding searches, and like, follow, view and delete
 * actions are posted to the backend with OkHttp.
 */
package tat.example.ildar.seer.groups;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.impl.B2;
import com.yandex.mobile.ads.impl.v2;
import com.yandex.mobile.ads.impl.w2;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * The activity keeps all mutable screen state in public fields, which the nested adapters, loaders
 * and listener classes read and write directly instead of receiving it through parameters. The
 * static helpers below take the activity as their first argument and do the same, so a field
 * change is seen at once by every binder and callback that shares the instance.
 */
public class Group_Messages_List_Activity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Static, so the list outlives a single activity instance and is shared with any other
     * instance alive at the same time; onDestroy clears it. MessageItemHolder holds this same list
     * by reference, so items added here appear once the adapter is notified of the change.
     */
    public static final ArrayList<MessageItem> messageItems = new ArrayList<>();
    /**
     * Also static; GroupHeaderAdapter renders one header row per entry, so an empty list shows no
     * header at all.
     */
    public static final ArrayList<GroupSummary> groupSummaries = new ArrayList<>();
    public MessageItemHolder messageAdapter;
    public GroupHeaderAdapter headerAdapter;
    /**
     * Set to true by MessagesLoader.load before its request is sent, and read by the paging check
     * in message binding so a second page is not requested while one is in flight. The
     * blocked-group branch of header binding sets it back to false.
     */
    public boolean isLoading;
    /**
     * Null until loadBlockedGroups finds the "blockgroupid" key; isBlockedGroup treats null as an
     * empty list, so a group counts as unblocked until the set has been read.
     */
    public long[] blockedGroupList;
    /**
     * Filled from the "blockuserid" set by loadBlockedUsers; isBlockedUser treats null as no
     * blocks. Entries are parsed with Long.parseLong, so every stored entry must be a decimal
     * number or loading throws NumberFormatException.
     */
    public long[] blockedUserList;
    /**
     * Message ids read from "mesidlike" and parsed as int; a bound message whose id appears here
     * gets the red like icon and like colour.
     */
    public int[] likeList;
    /**
     * Group ids read from "followgroupid"; isFollowedGroup searches it to choose the follow or
     * unfollow label in the header.
     */
    public int[] followGroupList;
    /**
     * Read through getTotalMessages; a value of zero blocks every paging request from the message
     * binder.
     */
    public int totalMessages;
    /**
     * Sent as the "end_message" form field on each messages request.
     */
    public int endMessageId;
    /**
     * Consumed once in onResume, which resets it before showing the progress bar and posting
     * refreshUi.
     */
    public boolean needsRefresh;
    public String messageId;
    public String reportedUserId;
    /**
     * Holds the id passed to likeMessage; the form reads this field rather than the parameter, so
     * it must be assigned first, as likeMessage does.
     */
    public String likeMessageId;
    public String reportedMessageId;
    public String reportedBy;
    /**
     * Holds the id passed to followGroup, which is then read back into the request form.
     */
    public String followGroupId;
    /**
     * Set by openProfileFromMessage before a profile screen starts, so that onResume reloads the
     * block list on return and blocks made on that screen show up in this list.
     */
    public boolean reloadBlockedUsers;
    /**
     * Consumed once in onResume together with showing the progress bar and posting refreshUi.
     */
    public boolean reloadMessages;
    public String spareText;
    public ProgressBar progressBar;
    /**
     * When set, onResume clears it and shows the terms dialog unless "termsofuse" is stored as 1.
     */
    public boolean needsTermsCheck;
    /**
     * Taken from the "groupid" extra. isBlockedGroup parses it as a long and isFollowedGroup as an
     * int, so it must be numeric and fit in an int; it is also part of avatar URLs and of every
     * group request.
     */
    public String groupId;
    public String groupName;
    public String adminName;
    public int spareCount;
    public int spareNumber;
    public boolean spareFlag;
    public String adminImage;
    /**
     * Compared with "1" in header binding to decide whether the admin row is shown; it must be
     * non-null by the time the header is bound, since equals is called on it.
     */
    public String adminFlag;
    public String adminId;
    public SoundPool soundPool;
    /**
     * One player per message view holder, added in onCreateViewHolder and released in onDestroy;
     * keeping them here means the players of holders that were never recycled are released as
     * well.
     */
    private final ArrayList<com.google.android.exoplayer2.b0> createdPlayers = new ArrayList<>();
    public String adminDialog;
    public boolean soundEnabled;
    public String mediaServerUrl;
    public int clickSoundId;
    public int previousCount;
    public GoogleSignInAccount signInAccount;
    /**
     * Compared against 29 by the paging check and copied into previousCount when a load starts.
     */
    public int loadedCount;
    /**
     * The player view of the neighbour most recently picked in onViewAttachedToWindow; onPause,
     * onResume, onBackPressed and onDestroy act only on this one player and catch the
     * NullPointerException raised while it is still null.
     */
    public StyledPlayerView playerView;
    public int spareValue;
    public Button addMessageButton;
    public String lat;
    /**
     * Highest adapter position bound so far; it only grows, because binding updates it only for
     * larger positions.
     */
    public int lastVisiblePos;
    public String lon;
    /**
     * Set once any bound message carries a video; it gates every player call in the lifecycle
     * methods, and no code in this class sets it back to false.
     */
    public boolean videoMode;
    public BannerAdView bannerAdView;
    /**
     * Updated by the scroll listener: true after a positive dy, false after a negative one,
     * unchanged on zero; onViewAttachedToWindow uses it to choose which neighbour to play.
     */
    public boolean scrollingDown;
    public AdRequest adRequest;
    /**
     * True after a fling with vertical velocity above 10000; while it is set, attaching a view
     * does not start a neighbour's video.
     */
    public boolean flingFast;
    public Toast toast;
    public int spareInt;
    public androidx.activity.result.ActivityResultLauncher<Intent> createMessageLauncher;
    public androidx.activity.result.ActivityResultLauncher<Intent> commentsLauncher;
    public SharedPreferences prefs;
    /**
     * API base chosen from serverType in onCreate; every request path such as
     * "groups/messages/load_messages.php" is combined with it.
     */
    public String serverBaseUrl;
    /**
     * From the "server" extra, default 1. Only 1 and 2 assign URLs; any other value leaves
     * serverBaseUrl and mediaServerUrl null. It is also forwarded to the profile, comments and
     * create-message screens.
     */
    public int serverType;
    public RecyclerView recyclerView;
    public String userName;
    /**
     * Sent as "up_or_down"; 0 from the constructor for the first request, switched to 1 by
     * setLoadMode before each paging request.
     */
    public int loadMode;
    /**
     * Complete header description, assigned on every header bind whatever its length.
     */
    public String fullText;
    /**
     * First 100 characters of a description longer than 100, displayed with "..." appended.
     */
    public String shortText;
    /**
     * Starts true; each attached message row sets its player volume to 1.0 or 0.0 and picks the
     * matching icon from this flag.
     */
    public boolean volumeOn;
    /**
     * Paging threshold: the last bound position must exceed it before another page is requested.
     */
    public int pageSize;
    public boolean hasMore;
    public int lastBatchSize;
    public String groupDescription;
    public String openWallSetting;
    public int unreadCount;
    public int messageCount;
    public boolean isExpanded;
    public String repostGroupId;
    public String repostText;
    public String selectedMessageText;

    /**
     * Sets the defaults the rest of the class relies on before onCreate runs: empty text strings,
     * loadMode 0 for the first request, volume on and a page threshold of 11.
     */
    public Group_Messages_List_Activity() {
        new Bundle();
        userName = "";
        loadMode = 0;
        fullText = "";
        shortText = "";
        new ArrayList<>();
        volumeOn = true;
        pageSize = 11;
    }

    /**
     * Opens the user's own profile screen when userId equals the value from getUserId and
     * otherwise the other-profile screen with the id; both receive the server type so they address
     * the same backend. A null userId throws here because equals is called on it.
     */
    public static void openProfile(Group_Messages_List_Activity activity, String userId) {
        if (userId.equals(activity.getUserId())) {
            Intent intent = new Intent(activity, My_Profile_Activity.class);
            intent.putExtra("server", activity.serverType);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", activity.serverType);
            activity.startActivity(intent);
        }
    }

    /**
     * Static accessors used by the message binder to read and set activity state;
     * setLastVisiblePosition does not compare, so the caller must check that the new position is
     * larger.
     */
    public static void setLastVisiblePosition(Group_Messages_List_Activity activity, int position) {
        activity.lastVisiblePos = position;
    }

    public static int getPageSize(Group_Messages_List_Activity activity) {
        return activity.pageSize;
    }

    public static boolean isLoading(Group_Messages_List_Activity activity) {
        return activity.isLoading;
    }

    public static int getTotalMessages(Group_Messages_List_Activity activity) {
        return activity.totalMessages;
    }

    /**
     * Always stores 1, and no code in this class sets loadMode back to 0, so every request after
     * the first paging trigger carries "up_or_down" as 1.
     */
    public static void setLoadMode(Group_Messages_List_Activity activity) {
        activity.loadMode = 1;
    }

    /**
     * Parses the id before checking the list, so a non-numeric id throws NumberFormatException
     * even when no users are blocked. The scan is linear: with blockedUserList {5, 42}, "42"
     * returns true and "7" returns false; a null list returns false.
     */
    public static boolean isBlockedUser(Group_Messages_List_Activity activity, String userId) {
        long userIdNumber = Long.parseLong(userId);
        long[] blockedUsers = activity.blockedUserList;
        if (blockedUsers == null) {
            return false;
        }
        for (long blockedUser : blockedUsers) {
            if (blockedUser == userIdNumber) {
                return true;
            }
        }
        return false;
    }

    public static String getGroupName(Group_Messages_List_Activity activity) {
        return activity.groupName;
    }

    /**
     * Maps theme ids 1 to 17 to localized labels. Any other id, including 0 or a negative value,
     * yields the empty string, which the message binder treats as no theme and so never makes the
     * label visible.
     */
    public static String getThemeName(Group_Messages_List_Activity activity, int themeId) {
        switch (themeId) {
            case 1:
                return activity.getResources().getString(R.string.theme_1_police);
            case 2:
                return activity.getResources().getString(R.string.theme_2_radar);
            case 3:
                return activity.getResources().getString(R.string.theme_3_crash);
            case 4:
                return activity.getResources().getString(R.string.theme_4_danger);
            case 5:
                return activity.getResources().getString(R.string.theme_5_repair);
            case 6:
                return activity.getResources().getString(R.string.theme_6_closed);
            case 7:
                return activity.getResources().getString(R.string.theme_7_weather);
            case 8:
                return activity.getResources().getString(R.string.theme_8_help);
            case 9:
                return activity.getResources().getString(R.string.theme_9_how);
            case 10:
                return activity.getResources().getString(R.string.theme_10_conflict);
            case 11:
                return activity.getResources().getString(R.string.theme_11_humor);
            case 12:
                return activity.getResources().getString(R.string.theme_12_question);
            case 13:
                return activity.getResources().getString(R.string.theme_13_search_witness);
            case 14:
                return activity.getResources().getString(R.string.theme_14_buy_sell);
            case 15:
                return activity.getResources().getString(R.string.theme_15_lost);
            case 16:
                return activity.getResources().getString(R.string.theme_16_offtop);
            case 17:
                return activity.getResources().getString(R.string.theme_17_ads);
            default:
                return "";
        }
    }

    /**
     * Authors whose display name equals the anonymous label never hit the network: they get a
     * drawn initial circle from createAvatarBitmap, coloured by userId. Everyone else is loaded
     * through Picasso with a circle crop, and GroupAvatarCallback is given the view, id and name.
     */
    public static void loadAvatar(Group_Messages_List_Activity activity, ImageView view, String avatarUrl, long userId, String name) {
        if (!name.equals(activity.getResources().getString(R.string.anonim_text))) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(avatarUrl);
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(view, new GroupAvatarCallback(activity, view, userId, name));
        } else {
            view.setImageBitmap(activity.createAvatarBitmap(userId, activity.getResources().getString(R.string.anonim_text)));
        }
    }

    /**
     * Loads one thumbnail of a message into imageView. The URL is mediaServer,
     * "images/groups/messages/small/", the first three characters of messageId as a folder, then
     * messageId with the index suffix and ".jpg", so messageId must have at least three
     * characters. The image is square-cropped and resized to 500 px high; a width of 0 lets
     * Picasso keep the aspect ratio.
     */
    public static void loadMessageImage(Group_Messages_List_Activity activity, ImageView imageView, ImageView videoSymbol,
            String mediaServer, String messageId, int index, String blurFlags, String videoFlags) {
        imageView.setVisibility(View.VISIBLE);
        // The flag strings are checked with contains, so videoFlags "13" marks indexes 1 and 3.
        // The video symbol is only ever shown here, never hidden.
        if (videoFlags.contains(String.valueOf(index))) {
            videoSymbol.setVisibility(View.VISIBLE);
        }
        String suffix = androidx.appcompat.view.menu.s.b(index, "_");
        // Blurred and plain thumbnails use the same URL; the only difference is the extra
        // BlurTransformation applied after the square crop. With blurFlags "2", index 2 is blurred
        // and index 1 is not.
        if (blurFlags.contains(String.valueOf(index))) {
            String folder = messageId.substring(0, 3);
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                    .load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(activity));
            request.resize(0, 500);
            request.into(imageView, null);
        } else {
            String folder = messageId.substring(0, 3);
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                    .load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            request.resize(0, 500);
            request.into(imageView, null);
        }
    }

    /**
     * Sets videoMode, which makes the lifecycle methods pause, resume and stop the current player.
     */
    public static void setVideoMode(Group_Messages_List_Activity activity) {
        activity.videoMode = true;
    }

    /**
     * Action 1 posts to the like endpoint and any other value to the unlike endpoint, with the
     * same three form fields: user id, message id and group id. The call is enqueued, so it runs
     * off the calling thread and this method returns at once; the response goes to
     * EmptyResponseCallback and is not read here, so no local like state changes in this method.
     */
    public static void likeMessage(Group_Messages_List_Activity activity, int action, String messageId) {
        activity.likeMessageId = messageId;
        if (action == 1) {
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.likeMessageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        } else {
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.likeMessageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        }
    }

    /**
     * Does nothing unless location is exactly "0". Otherwise it plays the click, marks the block
     * list for reload in onResume, and opens the own or other profile screen in the same way as
     * openProfile.
     */
    public static void openProfileFromMessage(Group_Messages_List_Activity activity, String userId, String location) {
        if (location.equals("0")) {
            activity.playClickSound();
            activity.reloadBlockedUsers = true;
            if (userId.equals(activity.getUserId())) {
                Intent intent = new Intent(activity, My_Profile_Activity.class);
                intent.putExtra("server", activity.serverType);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, Other_Profile_Activity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("server", activity.serverType);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens the content screen for one message, passing the message id, the current position and
     * total count of its media, the blur and video flag strings and the media server base.
     */
    public static void openContent(Group_Messages_List_Activity activity, String messageId, int position, int count,
            String blurStatus, String mediaServer, String videoStatus) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", position);
        intent.putExtra("allcount", count);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        activity.startActivity(intent);
    }

    /**
     * Picks the avatar and name slot for a follower preview: indexes 1 to 4 map to slots 2 to 5,
     * while 0 and any index outside 0 to 4 keep slot 1. Index 0 also posts a runnable built with
     * the holder first. Both posts go through runOnUiThread, so a caller on a network thread does
     * not touch the views directly.
     */
    public static void loadFollowerAvatar(Group_Messages_List_Activity activity, GroupHeaderAdapter.GroupHeaderViewHolder holder,
            int index, String avatarUrl, String name) {
        ImageView imageView = holder.ava1;
        TextView textView = holder.name1;
        if (index == 0) {
            activity.runOnUiThread(new com.google.android.exoplayer2.source.D(2, holder));
            imageView = holder.ava1;
        } else if (index == 1) {
            imageView = holder.ava2;
            textView = holder.name2;
        } else if (index == 2) {
            imageView = holder.ava3;
            textView = holder.name3;
        } else if (index == 3) {
            imageView = holder.ava4;
            textView = holder.name4;
        } else if (index == 4) {
            imageView = holder.ava5;
            textView = holder.name5;
        }
        activity.runOnUiThread(new AvatarLoadRunnable(activity, avatarUrl, imageView, textView, name));
    }

    /**
     * Posts a runnable built with this activity to the UI thread; loadBlockedUsers and onResume
     * call it after their state changes.
     */
    public final void refreshUi() {
        runOnUiThread(new com.google.android.exoplayer2.ui.D(2, this));
    }

    /**
     * Plays the preloaded click at volume 0.12 on both channels, priority 1, no loop and normal
     * rate. Silent until soundEnabled is true; clickSoundId comes from the load call in onCreate.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    /**
     * Draws a 200 by 200 bitmap: a filled circle of radius 100 and the first character of name in
     * bold white, 110 px, centred. An empty name throws at substring. The colour comes from the
     * last five digits of the user id, reversed.
     */
    public final Bitmap createAvatarBitmap(long userId, String name) {
        String initial = name.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.signRed));
        String idText = String.valueOf(userId);
        // Ids with fewer than five digits are replaced by a fixed digit string so the
        // five-character substring below cannot fail; all such users therefore share one colour.
        if (idText.length() < 5) {
            idText = "230392230";
        }
        // Worked example: userId 1234567 gives "34567", reversed "76543", so digits becomes 7, 6,
        // 5, 4, 3 followed by three "0" entries that the colour code never reads.
        String lastDigits = idText.substring(idText.length() - 5);
        StringBuilder reversed = new StringBuilder().append(lastDigits).reverse();
        String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] chars = reversed.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            digits[i] = String.valueOf(chars[i]);
        }
        // The circle color is derived from the last digits of the user id
        StringBuilder redBuilder = new StringBuilder().append(digits[0]);
        // Red is built from digits 0 and 1, green from digits 2 and 3, and blue from digits 4, 0
        // and 3; alpha is fixed at 255.
        int red = com.yandex.div2.b0.a(2, 50, digits[1], redBuilder);
        StringBuilder greenBuilder = new StringBuilder().append(digits[2]);
        int green = com.yandex.div2.b0.a(2, 50, digits[3], greenBuilder);
        StringBuilder blueBuilder = new StringBuilder().append(digits[4]).append(digits[0]);
        paint.setColor(Color.argb(255, red, green, com.yandex.div2.b0.a(2, 50, digits[3], blueBuilder)));
        canvas.drawCircle(100.0F, 100.0F, 100.0F, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize(110.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        // Vertical centring: the baseline is half the height minus the average of ascent and
        // descent. With ascent -100 and descent 30 the baseline is 100 - (-70) / 2 = 135, so the
        // glyph spans 35 to 165 and its middle sits on the circle centre. Colour -1 is opaque
        // white.
        int x = canvas.getWidth() / 2;
        float halfHeight = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        canvas.drawText(initial, x, (int) (halfHeight - (textPaint.ascent() + descent) / 2.0F), textPaint);
        return bitmap;
    }

    /**
     * Same linear search as isBlockedUser over blockedGroupList; a null list returns false, and a
     * null or non-numeric id throws NumberFormatException from Long.parseLong.
     */
    public final boolean isBlockedGroup(String groupId) {
        long groupIdNumber = Long.parseLong(groupId);
        long[] blockedGroups = blockedGroupList;
        if (blockedGroups == null) {
            return false;
        }
        for (long blockedGroup : blockedGroups) {
            if (blockedGroup == groupIdNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses with Integer.parseInt, so a group id above 2147483647 throws NumberFormatException. A
     * null list means no groups are followed.
     */
    public final boolean isFollowedGroup(String groupId) {
        int groupIdNumber = Integer.parseInt(groupId);
        int[] followedGroups = followGroupList;
        if (followedGroups == null) {
            return false;
        }
        for (int followedGroup : followedGroups) {
            if (followedGroup == groupIdNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user id sent with every request and compared in openProfile is whatever
     * DeviceInfo.getAltDeviceCode returns for this activity's content resolver; it is computed
     * again on each call.
     */
    public final String getUserId() {
        return tat.example.ildar.seer.service.DeviceInfo.getAltDeviceCode(getContentResolver());
    }

    /**
     * Launches through commentsLauncher so the result returns to the callback registered in
     * onCreate; the launcher must be registered first, which is why onCreate opens a reposted
     * message only after both registerForActivityResult calls.
     */
    public final void openComments(String messageId) {
        playClickSound();
        Intent intent = new Intent(this, Group_Comments_List_Activity.class);
        intent.putExtra("server", serverType);
        intent.putExtra("messageid", messageId);
        intent.putExtra("adminid", adminId);
        commentsLauncher.launch(intent);
    }

    /**
     * Rebuilds blockedGroupList from the stored string set. If the key is absent the existing
     * array is left as it is. Set iteration order is not defined, which does not matter since the
     * array is only searched.
     */
    public final void loadBlockedGroups() {
        if (prefs.contains("blockgroupid")) {
            Set<String> blocked = prefs.getStringSet("blockgroupid", new HashSet<>());
            blockedGroupList = new long[blocked.size()];
            int i = 0;
            for (String item : blocked) {
                blockedGroupList[i] = Long.parseLong(item);
                i++;
            }
        }
    }

    /**
     * Besides rebuilding blockedUserList, it posts refreshUi so bound rows pick up the new block
     * state, unless the current group itself is blocked. Nothing happens when the key is absent; a
     * stored empty set gives an empty array, which unblocks everyone.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> blocked = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserList = new long[blocked.size()];
            int i = 0;
            for (String item : blocked) {
                blockedUserList[i] = Long.parseLong(item);
                i++;
            }
            if (!isBlockedGroup(groupId)) {
                refreshUi();
            }
        }
    }

    /**
     * Same pattern as loadBlockedGroups over "followgroupid", parsing entries as int.
     */
    public final void loadFollowedGroups() {
        if (prefs.contains("followgroupid")) {
            Set<String> followed = prefs.getStringSet("followgroupid", new HashSet<>());
            followGroupList = new int[followed.size()];
            int i = 0;
            for (String item : followed) {
                followGroupList[i] = Integer.parseInt(item);
                i++;
            }
        }
    }

    /**
     * Same pattern for liked message ids; the array changes only when this runs, so a like stored
     * elsewhere shows in binding after the next call.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> liked = prefs.getStringSet("mesidlike", new HashSet<>());
            likeList = new int[liked.size()];
            int i = 0;
            for (String item : liked) {
                likeList[i] = Integer.parseInt(item);
                i++;
            }
        }
    }

    /**
     * Mirrors likeMessage: action 1 posts to the follow endpoint and anything else to the unfollow
     * endpoint, with the user and group ids, and does not read the response. The header label
     * depends on followGroupList, which this method does not change.
     */
    public final void followGroup(int action, String groupId) {
        followGroupId = groupId;
        if (action == 1) {
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getUserId());
            formBuilder.addFormDataPart("group_id", followGroupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverBaseUrl, "groups/follow_group.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        } else {
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getUserId());
            formBuilder.addFormDataPart("group_id", followGroupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverBaseUrl, "groups/unfollow_group.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        }
    }

    /**
     * Posts a runnable carrying the message to the UI thread, so it may be called from network
     * callbacks.
     */
    public final void showToast(String message) {
        runOnUiThread(new com.google.android.exoplayer2.audio.n(this, 1, message));
    }

    /**
     * The positive button's listener is replaced after show(), because AlertDialog creates its
     * buttons only when shown and getButton returns null before that. The replacement gets the
     * check box and the dialog, so the builder's listener no longer runs for that button and the
     * dialog is not dismissed by the tap itself; the terms text view gets its own listener with
     * the dialog.
     */
    public final void showTermsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkAgreement);
        View termsButton = (TextView) dialogView.findViewById(R.id.button);
        builder.setView(dialogView);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        builder.setPositiveButton(R.string.ok_button_text, new DialogCancelListener(0))
                .setNegativeButton(R.string.cancel_button_text, new CancelDialogListener());
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        termsButton.setOnClickListener(new tat.example.ildar.seer.feed.FeedMenuAltClickListener(this, 1, alertDialog));
        alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsOfUseClickListener(this, checkBox, alertDialog));
    }

    /**
     * Plain alert with one OK button whose listener receives this activity and the value 2.
     */
    public final void showSignInDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.standart_alert_title);
        String message = getResources().getString(R.string.alert_dont_sign_in);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok_button_text, new tat.example.ildar.seer.PermissionDialogListener(this, 2));
        builder.create().show();
    }

    /**
     * Adds the id to the stored "blockuserid" set, starting a new set when the key is absent. The
     * stored value is copied into a new HashSet before the add, since SharedPreferences does not
     * allow the set it returns to be modified. loadBlockedUsers then refreshes the in-memory
     * array.
     */
    public final void blockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUsers = new HashSet<String>((Collection) com.google.android.exoplayer2.p0.a(prefs, "blockuserid"));
            blockedUsers.add(userId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(prefs, "blockuserid", blockedUsers);
        } else {
            HashSet<String> blockedUsers = new HashSet<>();
            blockedUsers.add(userId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(prefs, "blockuserid", blockedUsers);
        }
        loadBlockedUsers();
    }

    /**
     * Only acts when the key exists; the copied set without the id is written with apply, which
     * updates the in-memory preferences at once and writes to disk in the background, so the
     * reload right after sees the change.
     */
    public final void unblockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUsers = new HashSet<String>((Collection) com.google.android.exoplayer2.p0.a(prefs, "blockuserid"));
            blockedUsers.remove(userId);
            prefs.edit().putStringSet("blockuserid", blockedUsers).apply();
            loadBlockedUsers();
        }
    }

    /**
     * With a video shown, the current player is paused, stopped and rewound before finishing. A
     * NullPointerException from a playerView never set is caught and ignored, so back still
     * finishes.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (videoMode) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException unused) {
            }
        }
        finish();
    }

    /**
     * Order matters: layout and views first, then intent extras, URLs from the server type, ads,
     * the list and its fling limiter, the two loaders, sound, result launchers, and last the
     * Picasso cache purge. The URLs must be set before the loaders start, since each request is
     * built from serverBaseUrl.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, which return null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_messages_list_activity_new);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen stays on while this
        // activity is visible.
        getWindow().addFlags(128);
        addMessageButton = (Button) findViewById(R.id.addMessageChat);
        // Shown at once; the blocked-group branch of header binding is one place that hides it
        // again.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Starts a background thread running ViewUpdateRunnable with this activity, before the
        // extras and URLs below have been read.
        new Thread(new tat.example.ildar.seer.ViewUpdateRunnable(2, this)).start();
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent.
        serverType = intent.getIntExtra("server", 1);
        groupId = intent.getStringExtra("groupid");
        lat = intent.getStringExtra("lat");
        lon = intent.getStringExtra("lon");
        // The message id is read only when "repost" is 1; it is opened in the comments screen once
        // the launchers are registered.
        String repostMessageId = null;
        if (intent.getIntExtra("repost", 0) == 1) {
            repostMessageId = intent.getStringExtra("messageid");
        }
        String regRu = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);
        String ms1 = getResources().getString(R.string.media_server_1);
        String ms2 = getResources().getString(R.string.media_server_2);
        // Server 1 uses the reg_ru and media_server_1 strings, server 2 the x5x and media_server_2
        // strings.
        if (serverType == 1) {
            serverBaseUrl = regRu;
            mediaServerUrl = ms1;
        } else if (serverType == 2) {
            serverBaseUrl = x5x;
            mediaServerUrl = ms2;
        }
        // The ads SDK is initialized before the banner below is created and loaded.
        MobileAds.initialize(this, new androidx.core.text.c());
        Locale.getDefault().toString().equals("ru_RU");
        adRequest = new AdRequest.Builder().build();
        // 11 dp converted to pixels and rounded: at density 2.75, 11 × 2.75 + 0.5 = 30.75,
        // truncated to 30 px above and below the banner.
        int margin = (int) (getResources().getDisplayMetrics().density * 11.0F + 0.5F);
        LinearLayout adsMain = (LinearLayout) findViewById(R.id.adsmain);
        adsMain.setGravity(1);
        // The cast requires adsmain to sit in a RelativeLayout; any other parent makes it throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams adsParams = (RelativeLayout.LayoutParams) adsMain.getLayoutParams();
        adsParams.setMargins(0, margin, 0, margin);
        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID");
        adsMain.addView(bannerAdView);
        adsMain.setLayoutParams(adsParams);
        // The screen width in pixels from the default display is passed to stickySize so the
        // banner spans the window.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, screenWidth));
        // The ad request is issued before the event listener is attached on the next line.
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBannerAdEventListener(new okhttp3.internal.connection.l(this));
        Log.d("uuu67", mediaServerUrl);
        recyclerView = (RecyclerView) findViewById(R.id.lvMainNew);
        // Both adapters wrap the static lists directly, so whatever ends up in those lists is what
        // they render.
        headerAdapter = new GroupHeaderAdapter(this, groupSummaries);
        messageAdapter = new MessageItemHolder(this, messageItems);
        // Turns off nested scrolling so the list does not pass scroll deltas to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Limits the fling velocity and remembers whether the list is flung fast
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public final boolean onFling(int velocityX, int velocityY) {
                // Only positive velocities above 10000 count as fast, so a fast fling in the other
                // direction clears the flag.
                if (velocityY > 10000) {
                    flingFast = true;
                } else {
                    flingFast = false;
                }
                // Velocities beyond 5000 in either direction are replaced by 5000 with the same
                // sign: a fling at -8000 becomes -5000. The new fling calls this listener again
                // with exactly 5000, which is not above the limit, so the strict comparison ends
                // the recursion and the default fling runs.
                if (Math.abs(velocityY) > 5000) {
                    int limitedVelocityY = (int) Math.signum((double) velocityY) * 5000;
                    recyclerView.fling(velocityX, limitedVelocityY);
                    return true;
                }
                return false;
            }
        });

        // Load group info and, unless the group is blocked, its messages
        new GroupInfoLoader().load();
        // The check uses blockedGroupList as it is at this moment; while that array is still null
        // the group counts as unblocked and messages are requested.
        if (!isBlockedGroup(groupId)) {
            new MessagesLoader().load();
        }

        // A SoundPool with default attributes; load is asynchronous, so clickSoundId is assigned
        // at once but the sound plays only after loading completes, which SoundLoadListener is
        // notified of.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        addMessageButton.setOnClickListener(new GroupActionClickListener(this, 1));
        // Both launchers are registered in onCreate, as the Activity Result API requires before
        // the activity is started; openCreateMessage and openComments depend on them.
        createMessageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new com.yandex.div.core.view2.divs.tabs.e(this));
        commentsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new com.google.android.exoplayer2.source.I(this));
        // A null or empty id skips the comments screen.
        if (repostMessageId != null && !repostMessageId.equals("")) {
            openComments(repostMessageId);
        }

        // Drop the cached group image so that a fresh one is loaded
        com.squareup.picasso.s picasso = com.squareup.picasso.s.d();
        String groupImgUrl = serverBaseUrl + "images/groups/small/" + groupId + ".jpg";
        // For groupId 12 the prefix ends in "images/groups/small/12.jpg"; a cached key that
        // continues with '\n' right after it is removed, while a key such as the same text
        // followed by "5" is kept. Iterating the snapshot, which is a copy, lets entries be
        // removed during the loop.
        if (groupImgUrl != null) {
            Uri uri = Uri.parse(groupImgUrl);
            if (uri != null) {
                String prefix = uri.toString();
                LruCache lruCache = ((com.squareup.picasso.n) picasso.e).a;
                for (String key : (Set<String>) lruCache.snapshot().keySet()) {
                    if (key.startsWith(prefix) && key.length() > prefix.length() && key.charAt(prefix.length()) == '\n') {
                        lruCache.remove(key);
                    }
                }
            }
        }
    }

    /**
     * Clears both static lists so the next instance starts empty, then sets a ConcatAdapter of the
     * header and message adapters on the list. The current player is stopped, every holder's
     * player is released and the sound pool is released last.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ArrayList<MessageItem> items = messageItems;
        if (items != null) {
            items.clear();
            RecyclerView.Adapter[] adapters = {headerAdapter, messageAdapter};
            androidx.recyclerview.widget.ConcatAdapter concat = new androidx.recyclerview.widget.ConcatAdapter(adapters);
            recyclerView.setAdapter(concat);
        }
        ArrayList<GroupSummary> summaries = groupSummaries;
        if (summaries != null) {
            summaries.clear();
            RecyclerView.Adapter[] adapters = {headerAdapter, messageAdapter};
            androidx.recyclerview.widget.ConcatAdapter concat = new androidx.recyclerview.widget.ConcatAdapter(adapters);
            recyclerView.setAdapter(concat);
        }
        if (videoMode) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException unused) {
            }
        }
        // Releases every player created in onCreateViewHolder, then empties the list so the
        // released players are no longer referenced.
        for (com.google.android.exoplayer2.b0 createdPlayer : createdPlayers) {
            createdPlayer.release();
        }
        createdPlayers.clear();
        soundPool.release();
    }

    /**
     * Only the player chosen last in onViewAttachedToWindow is paused here; the others are paused
     * by onViewDetachedFromWindow as their rows leave the screen.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (videoMode) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
            } catch (NullPointerException unused) {
            }
        }
    }

    /**
     * Each pending flag is cleared before its action, so a later onResume does not repeat it.
     * signInAccount is reassigned on every resume, and the current video resumes only if it is not
     * already playing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        signInAccount = com.google.android.gms.auth.api.signin.a.a(this);
        if (videoMode) {
            try {
                if (playerView.getPlayer() != null && !playerView.getPlayer().isPlaying()) {
                    playerView.getPlayer().setPlayWhenReady(true);
                }
            } catch (NullPointerException unused) {
            }
        }
        if (needsRefresh) {
            needsRefresh = false;
            progressBar.setVisibility(View.VISIBLE);
            refreshUi();
        }
        // Reloading the block list after a profile visit picks up blocks made there and refreshes
        // the rows.
        if (reloadBlockedUsers) {
            reloadBlockedUsers = false;
            loadBlockedUsers();
        }
        if (reloadMessages) {
            reloadMessages = false;
            progressBar.setVisibility(View.VISIBLE);
            refreshUi();
        }
        if (needsTermsCheck) {
            needsTermsCheck = false;
            // The dialog appears when "termsofuse" is absent or holds any value other than 1.
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }

    /**
     * Opens the create-message screen through createMessageLauncher with the server, group id and
     * name, admin id and user name, so the result comes back to the callback registered in
     * onCreate.
     */
    public final void openCreateMessage() {
        playClickSound();
        Intent intent = new Intent(this, Group_Create_Message_Activity.class);
        intent.putExtra("server", serverType);
        intent.putExtra("groupid", groupId);
        intent.putExtra("groupname", groupName);
        intent.putExtra("adminid", adminId);
        intent.putExtra("username", userName);
        createMessageLauncher.launch(intent);
    }

    /**
     * One header row per GroupSummary, though several parts come from the activity rather than the
     * summary: the group avatar URL, admin flag, follow state and blocked state all use
     * activity.groupId and activity fields.
     */
    public final class GroupHeaderAdapter extends RecyclerView.Adapter {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final List<GroupSummary> items;
        public final LayoutInflater inflater;

        public GroupHeaderAdapter(Context context, ArrayList<GroupSummary> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Besides filling texts and images, each bind wires the header's listeners, blanks the
         * header if the group is blocked and sends a fresh follower preview request, so every
         * rebind costs one network call.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GroupHeaderViewHolder holder = (GroupHeaderViewHolder) viewHolder;
            GroupSummary group = items.get(position);
            holder.groupNameText.setText(group.name);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            String publicGroup = activity.getResources().getString(R.string.text_public_group);
            TextView statusText = holder.groupStatusText;
            statusText.setText(publicGroup);
            // The group avatar URL is built from activity.groupId rather than the summary, so
            // every header row shows the current group's picture.
            com.squareup.picasso.RequestCreator avatarRequest = com.squareup.picasso.Picasso.get()
                    .load(activity.serverBaseUrl + "images/groups/avatars/small/" + activity.groupId + ".jpg");
            avatarRequest.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            ImageView groupAvatar = holder.groupAvatar;
            avatarRequest.into(groupAvatar, null);
            Button followButton = holder.followButton;
            // The label follows followGroupList as last read from preferences.
            if (activity.isFollowedGroup(activity.groupId)) {
                followButton.setText(activity.getResources().getString(R.string.button_unfollow_group));
            } else {
                followButton.setText(activity.getResources().getString(R.string.button_follow_group));
            }
            TextView adminTitle = holder.adminTitleText;
            TextView adminNameText = holder.adminNameText;
            ImageView adminAvatar = holder.adminAvatar;
            // With adminFlag "1" the admin row is shown and its avatar is loaded from a folder
            // named by the first three characters of adminImage, so adminImage must have at least
            // three characters; the placeholder shows until the image arrives.
            if (activity.adminFlag.equals("1")) {
                adminAvatar.setVisibility(View.VISIBLE);
                adminNameText.setVisibility(View.VISIBLE);
                adminTitle.setVisibility(View.VISIBLE);
                String adminAvatarHash = group.adminImage;
                String adminAvatarFolder = adminAvatarHash.substring(0, 3);
                com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
                StringBuilder builder = new StringBuilder();
                androidx.constraintlayout.core.widgets.f.a(builder, activity.serverBaseUrl, "images/users/avatars/small/",
                        adminAvatarFolder, "/");
                com.squareup.picasso.RequestCreator adminRequest = picasso.load(builder.append(adminAvatarHash).append(".jpg").toString());
                adminRequest.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                adminRequest.placeholder(R.drawable.empty_ava_comment);
                adminRequest.into(adminAvatar, null);
                adminNameText.setText(group.adminName);
            } else {
                adminAvatar.setVisibility(View.GONE);
                adminNameText.setVisibility(View.GONE);
                adminTitle.setVisibility(View.GONE);
            }
            // Counts arrive as strings and are shown after their localized labels, for example the
            // label, a space and "25".
            String membersText = activity.getResources().getString(R.string.text_view_followers_count) + " " + group.followersCount;
            TextView userCountText = holder.userCountText;
            userCountText.setText(membersText);
            String postsText = activity.getResources().getString(R.string.text_count_posts) + " " + group.postsCount;
            TextView postCountText = holder.postCountText;
            postCountText.setText(postsText);
            String description = group.description;
            TextView descriptionText = holder.descriptionText;
            TextView nextTextButton = holder.nextTextButton;
            // Descriptions over 100 characters are cut to the first 100 with "..." appended and
            // the more button is shown; a 150-character text displays as 103 characters. The cut
            // and full texts are kept in shortText and fullText on the activity.
            if (description.length() > 100) {
                nextTextButton.setVisibility(View.VISIBLE);
                activity.shortText = description.substring(0, 100);
                activity.fullText = description;
                descriptionText.setText(activity.shortText + "...");
            } else {
                activity.fullText = description;
                descriptionText.setText(description);
            }
            // The more button's listener gets this adapter and the holder; shorter descriptions
            // get it too, but the button keeps whatever visibility the layout gave it.
            nextTextButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.u(this, 2, holder));
            String hashTagsText = activity.getResources().getString(R.string.text_hashtags_list);
            TextView hashTags = holder.hashTagsText;
            hashTags.setText(hashTagsText);
            holder.groupMenuButton.setOnClickListener(new tat.example.ildar.seer.MixedActionClickListener(this, group, holder, 1));
            groupAvatar.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.PurchaseResultClickListener2(1, this));
            hashTags.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.c(2, this));
            holder.followersLayout.setOnClickListener(new MultiActionClickListener(1, this));
            adminAvatar.setOnClickListener(new DeleteMessageConfirmListener(this, group));
            adminNameText.setOnClickListener(new DeleteMessageClickListener(this, group));
            followButton.setOnClickListener(new com.yandex.mobile.ads.impl.X(this, 2, holder));
            holder.repostGroupButton.setOnClickListener(new RepostGroupClickListener(this, group));
            // A blocked group shows nothing: loading stops, the add button and progress bar
            // disappear, the message list is emptied, every header text and image is blanked and
            // the empty message is shown. The follower request below still runs.
            if (activity.isBlockedGroup(activity.groupId)) {
                activity.isLoading = false;
                activity.progressBar.setVisibility(View.GONE);
                activity.addMessageButton.setVisibility(View.GONE);
                ArrayList<MessageItem> messages = messageItems;
                if (messages != null) {
                    messages.clear();
                }
                userCountText.setText("");
                postCountText.setText("");
                nextTextButton.setText("");
                descriptionText.setText("");
                holder.groupNameText.setText("");
                statusText.setText("");
                groupAvatar.setImageResource(R.drawable.empty);
                adminAvatar.setImageResource(R.drawable.empty);
                groupAvatar.setVisibility(View.GONE);
                adminAvatar.setVisibility(View.GONE);
                adminNameText.setText("");
                adminTitle.setText("");
                hashTags.setText("");
                holder.emptyMessage.setVisibility(View.VISIBLE);
            }
            // A new FollowersClient, and therefore a new OkHttpClient, is made on each bind; the
            // request posts the user and group ids, and MemberListCallback gets the client wrapper
            // and this holder.
            FollowersClient followersClient = activity.new FollowersClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            ArrayList<MessageItem> messages = messageItems;
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/load_preview_followers.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = followersClient.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new MemberListCallback(followersClient, holder));
        }

        /**
         * Inflated with attachToRoot false, since RecyclerView attaches item views itself; every
         * header view is looked up once here so binding does no lookups.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.group_header_messages_activity, parent, false);
            GroupHeaderViewHolder holder = new GroupHeaderViewHolder(view);
            holder.groupNameText = (TextView) view.findViewById(R.id.groupNameTextView);
            holder.groupStatusText = (TextView) view.findViewById(R.id.groupStatusTextView);
            holder.groupAvatar = (ImageView) view.findViewById(R.id.groupAvatarImageView);
            holder.groupMenuButton = (Button) view.findViewById(R.id.groupMenuButton);
            holder.followButton = (Button) view.findViewById(R.id.followButton);
            holder.repostGroupButton = (Button) view.findViewById(R.id.repostGroupButton);
            holder.adminTitleText = (TextView) view.findViewById(R.id.adminTitleTextView);
            holder.adminAvatar = (ImageView) view.findViewById(R.id.adminAvatarImageView);
            holder.adminNameText = (TextView) view.findViewById(R.id.adminNameTextView);
            holder.userCountText = (TextView) view.findViewById(R.id.userCountText);
            holder.postCountText = (TextView) view.findViewById(R.id.postCountText);
            holder.descriptionText = (TextView) view.findViewById(R.id.descriptionTextView);
            holder.nextTextButton = (TextView) view.findViewById(R.id.nextTextGroupButton);
            holder.hashTagsText = (TextView) view.findViewById(R.id.showHasTagsListTextView);
            holder.followersLayout = (LinearLayout) view.findViewById(R.id.followersLinear);
            holder.topView = view.findViewById(R.id.topView);
            holder.bottomView = view.findViewById(R.id.bottomView);
            holder.ava1 = (ImageView) view.findViewById(R.id.ava1);
            holder.ava2 = (ImageView) view.findViewById(R.id.ava2);
            holder.ava3 = (ImageView) view.findViewById(R.id.ava3);
            holder.ava4 = (ImageView) view.findViewById(R.id.ava4);
            holder.ava5 = (ImageView) view.findViewById(R.id.ava5);
            holder.name1 = (TextView) view.findViewById(R.id.name1);
            holder.name2 = (TextView) view.findViewById(R.id.name2);
            holder.name3 = (TextView) view.findViewById(R.id.name3);
            holder.name4 = (TextView) view.findViewById(R.id.name4);
            holder.name5 = (TextView) view.findViewById(R.id.name5);
            holder.emptyMessage = (TextView) view.findViewById(R.id.emptyMessage);
            return holder;
        }

        /**
         * Holds the header views; ava1 to ava5 and name1 to name5 are the five follower preview
         * slots that loadFollowerAvatar fills by index 0 to 4.
         */
        public final class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
            public View topView;
            public View bottomView;
            public ImageView ava1;
            public ImageView ava2;
            public ImageView ava3;
            public ImageView ava4;
            public ImageView ava5;
            public TextView name1;
            public TextView name2;
            public TextView name3;
            public TextView name4;
            public TextView name5;
            public TextView emptyMessage;
            public TextView groupNameText;
            public TextView groupStatusText;
            public ImageView groupAvatar;
            public Button groupMenuButton;
            public Button followButton;
            public Button repostGroupButton;
            public TextView adminTitleText;
            public ImageView adminAvatar;
            public TextView adminNameText;
            public TextView userCountText;
            public TextView postCountText;
            public TextView descriptionText;
            public TextView nextTextButton;
            public TextView hashTagsText;
            public LinearLayout followersLayout;

            public GroupHeaderViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Binds message rows and manages one video player per holder: created with the holder, paused
     * on detach, stopped on recycle and released by the activity in onDestroy.
     */
    public final class MessageItemHolder extends RecyclerView.Adapter {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final List<MessageItem> items;
        public final LayoutInflater inflater;

        /**
         * Ensures the scroll listener is added on the first bind only; adding it on every bind
         * would register one more listener for each row shown.
         */
        private boolean scrollListenerAdded;

        public MessageItemHolder(Context context, ArrayList<MessageItem> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Order of work per bind: paging check, one-time scroll listener, view request, then
         * either the placeholder text, the blocked notice or the full row with texts, counts, like
         * state, avatar, media grid and video, and finally the click listeners, which are attached
         * in every case.
         */
        public final void onBindViewHolder(GroupMessageViewHolder holder, int position) {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            // Load the next page once the list is scrolled far enough
            if (absoluteAdapterPosition > activity.lastVisiblePos) {
                // lastVisiblePos is updated before the checks below, so the comparison with
                // pageSize uses the new position.
                Group_Messages_List_Activity.setLastVisiblePosition(activity, holder.getAbsoluteAdapterPosition());
                // The next page is requested only when all of these hold: more than 29 messages
                // are already loaded, the newest bound position is past pageSize (11), no load is
                // in flight, and the server has reported a non-zero total. Because lastVisiblePos
                // only grows, scrolling back up and rebinding earlier rows never triggers a load.
                if (activity.loadedCount > 29 && activity.lastVisiblePos > Group_Messages_List_Activity.getPageSize(activity)
                        && !Group_Messages_List_Activity.isLoading(activity)
                        && Group_Messages_List_Activity.getTotalMessages(activity) != 0) {
                    // setLoadMode runs first so the request carries "up_or_down" 1; load marks
                    // isLoading before returning, so binds that follow during the request do not
                    // start another one.
                    Group_Messages_List_Activity.setLoadMode(activity);
                    activity.new MessagesLoader().load();
                }
            }
            if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            activity.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means the content moved up, so the user is scrolling down the
                    // list.
                    if (dy > 0) {
                        getActivity().scrollingDown = true;
                    } else if (dy < 0) {
                        getActivity().scrollingDown = false;
                    }
                }
            });
            }
            // Each bind starts a ViewMessageTask with the message id, so scrolling back to a row
            // sends another view request. execute uses AsyncTask's serial executor, so these
            // requests run one at a time in bind order.
            String[] params = new String[1];
            MessageItem item = items.get(position);
            AsyncTask<String, String, String> viewTask = new ViewMessageTask(activity);
            params[0] = item.messageId;
            viewTask.execute(params);
            if (position % 5 == 0 && position < 46) {
                ArrayList<MessageItem> messages = messageItems;
            }
            TextView messageText = holder.messageText;
            View image5 = holder.messageImage5;
            View image4 = holder.messageImage4;
            View image2 = holder.messageImage2;
            View image1 = holder.messageImage1;
            // messageType 1 rows show only a placeholder text with the comment, like and repost
            // buttons hidden; other rows show the message unless its author is blocked.
            int messageType = item.messageType;
            String videoFlags = item.videoFlags;
            if (messageType != 1) {
                // The long userId is turned into a string here and parsed back to a long inside
                // isBlockedUser.
                if (!Group_Messages_List_Activity.isBlockedUser(activity, String.valueOf(item.userId))) {
                    String authorType = item.authorType;
                    // authorType "0" shows the stored author name; any other value shows the group
                    // name and, below, the group avatar.
                    String authorName = authorType.equals("0") ? item.defaultAuthor : Group_Messages_List_Activity.getGroupName(activity);
                    holder.timeText.setText(item.timeText);
                    holder.authorText.setText(authorName);
                    String theme = Group_Messages_List_Activity.getThemeName(activity, item.themeId);
                    // The theme label is only ever made visible here; a row with no theme keeps
                    // the label's existing visibility.
                    if (!theme.equals("")) {
                        holder.themeText.setVisibility(View.VISIBLE);
                        holder.themeText.setText(theme);
                    }
                    // Long messages show 100 characters plus "..." at 18 sp with the more button;
                    // shorter ones show in full at 20 sp. Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                    if (item.text.length() > 100) {
                        holder.nextTextButton.setVisibility(View.VISIBLE);
                        messageText.setText(item.text.substring(0, 100) + "...");
                        messageText.setTextSize(2, 18.0F);
                    } else {
                        messageText.setText(item.text);
                        messageText.setTextSize(2, 20.0F);
                    }
                    holder.nextTextButton.setOnClickListener(new LikeCountClickListener(this, item));
                    int commentCount = item.commentCount;
                    // Each count is written only when non-zero; a zero leaves whatever text the
                    // view already had.
                    if (commentCount != 0) {
                        holder.commentCount.setText(String.valueOf(commentCount));
                    }
                    int repostCount = item.repostCount;
                    if (repostCount != 0) {
                        holder.repostCount.setText(String.valueOf(repostCount));
                    }
                    int likeCount = item.likeCount;
                    String id = item.messageId;
                    // Liked state is checked only for messages with at least one like. The id is
                    // parsed as an int and searched in likeList; on a match the icon turns red,
                    // the count takes the like colour and the search stops.
                    if (likeCount != 0) {
                        holder.likeCount.setText(String.valueOf(likeCount));
                        int messageIdNumber = Integer.parseInt(id);
                        int[] liked = activity.likeList;
                        if (liked != null) {
                            for (int likedMessageId : liked) {
                                if (likedMessageId == messageIdNumber) {
                                    holder.likeButton.setImageResource(R.drawable.like_red);
                                    int colorLike = activity.getResources().getColor(R.color.colorLikeRed);
                                    holder.likeCount.setTextColor(colorLike);
                                    break;
                                }
                            }
                        }
                    }
                    String avatarUrl;
                    // Author avatars live under a folder named by the first three characters of
                    // avatarUserId, so that string needs at least three characters on this branch;
                    // group posts use the group avatar.
                    if (authorType.equals("0")) {
                        String avatarFolder = item.avatarUserId.substring(0, 3);
                        StringBuilder builder = new StringBuilder();
                        androidx.constraintlayout.core.widgets.f.a(builder, activity.serverBaseUrl, "images/users/avatars/small/",
                                avatarFolder, "/");
                        avatarUrl = androidx.constraintlayout.core.widgets.a.a(builder, item.avatarUserId, ".jpg");
                    } else {
                        avatarUrl = androidx.constraintlayout.core.widgets.a.a(new StringBuilder().append(activity.serverBaseUrl)
                                .append("images/groups/avatars/small/"), activity.groupId, ".jpg");
                    }
                    // No avatar request is made when avatarUserId is empty.
                    if (!item.avatarUserId.equals("")) {
                        Group_Messages_List_Activity.loadAvatar(Group_Messages_List_Activity.this, holder.avatarImage, avatarUrl,
                                item.userId, item.defaultAuthor);
                    }
                    // Only "1" counts as online; any other value, including an empty string, shows
                    // the red circle.
                    if (item.onlineStatus.equals("1")) {
                        holder.onlineImage.setImageResource(R.drawable.green_circle);
                    } else {
                        holder.onlineImage.setImageResource(R.drawable.red_circle);
                    }
                    // mediaType 0 means no media block is laid out; any other value uses
                    // mediaCount and videoFlags below.
                    if (item.getMediaType() != 0) {
                        // Any "1" in videoFlags, meaning media index 1 is a video, switches to the
                        // video layouts.
                        boolean hasVideo = videoFlags.contains("1");
                        View symbol6 = holder.symbolLayout6;
                        View symbol3 = holder.symbolLayout3;
                        View symbol5 = holder.symbolLayout5;
                        View symbol4 = holder.symbolLayout4;
                        View symbol2 = holder.symbolLayout2;
                        View symbol1 = holder.symbolLayout1;
                        // Size the image grid by the number of media items
                        if (hasVideo) {
                            // Tile sizes are 384 dp for one large tile and 191 dp for small ones;
                            // applyDimension with unit 1 converts dp to pixels and the cast
                            // truncates, so at density 2 they become 768 and 382 px. Each case
                            // without a video matches the video case for one more item, since the
                            // video counts as the first media item. Counts with no branch keep the
                            // sizes the holder already had.
                            if (item.getMediaCount() == 2) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 384,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.setVisibility(View.GONE);
                                symbol3.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 3) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image2.getLayoutParams().height = sizeDp;
                                image2.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                image2.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol2.getLayoutParams().height = sizeDp;
                                symbol2.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.requestLayout();
                                symbol3.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 4) {
                                // Four items with a video means three images: one large tile in
                                // image1 and two small ones in image4 and image5, with the
                                // matching symbol layouts sized to fit and the others hidden.
                                int sizeLargeDp = (int) TypedValue.applyDimension(1, 384,
                                        activity.getResources().getDisplayMetrics());
                                int sizeSmallDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeLargeDp;
                                image1.getLayoutParams().width = sizeLargeDp;
                                image1.requestLayout();
                                image4.getLayoutParams().height = sizeSmallDp;
                                image4.getLayoutParams().width = sizeSmallDp;
                                image4.requestLayout();
                                image5.getLayoutParams().height = sizeSmallDp;
                                image5.getLayoutParams().width = sizeSmallDp;
                                image5.requestLayout();
                                symbol1.getLayoutParams().height = sizeLargeDp;
                                symbol1.getLayoutParams().width = sizeLargeDp;
                                symbol1.requestLayout();
                                symbol4.getLayoutParams().height = sizeSmallDp;
                                symbol4.getLayoutParams().width = sizeSmallDp;
                                symbol4.requestLayout();
                                symbol5.getLayoutParams().height = sizeSmallDp;
                                symbol5.getLayoutParams().width = sizeSmallDp;
                                symbol5.requestLayout();
                                symbol2.setVisibility(View.GONE);
                                symbol3.setVisibility(View.GONE);
                                symbol6.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 5) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                image2.getLayoutParams().height = sizeDp;
                                image2.getLayoutParams().width = sizeDp;
                                image2.requestLayout();
                                image4.getLayoutParams().height = sizeDp;
                                image4.getLayoutParams().width = sizeDp;
                                image4.requestLayout();
                                image5.getLayoutParams().height = sizeDp;
                                image5.getLayoutParams().width = sizeDp;
                                image5.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.getLayoutParams().height = sizeDp;
                                symbol2.getLayoutParams().width = sizeDp;
                                symbol2.requestLayout();
                                symbol4.getLayoutParams().height = sizeDp;
                                symbol4.getLayoutParams().width = sizeDp;
                                symbol4.requestLayout();
                                symbol5.getLayoutParams().height = sizeDp;
                                symbol5.getLayoutParams().width = sizeDp;
                                symbol5.requestLayout();
                                symbol3.setVisibility(View.GONE);
                                symbol6.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 6) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                image2.getLayoutParams().height = sizeDp;
                                image2.getLayoutParams().width = sizeDp;
                                image2.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.getLayoutParams().height = sizeDp;
                                symbol2.getLayoutParams().width = sizeDp;
                                symbol2.requestLayout();
                                symbol3.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 8) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                image2.getLayoutParams().height = sizeDp;
                                image2.getLayoutParams().width = sizeDp;
                                image2.requestLayout();
                                image4.getLayoutParams().height = sizeDp;
                                image4.getLayoutParams().width = sizeDp;
                                image4.requestLayout();
                                image5.getLayoutParams().height = sizeDp;
                                image5.getLayoutParams().width = sizeDp;
                                image5.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.getLayoutParams().height = sizeDp;
                                symbol2.getLayoutParams().width = sizeDp;
                                symbol2.requestLayout();
                                symbol4.getLayoutParams().height = sizeDp;
                                symbol4.getLayoutParams().width = sizeDp;
                                symbol4.requestLayout();
                                symbol5.getLayoutParams().height = sizeDp;
                                symbol5.getLayoutParams().width = sizeDp;
                                symbol5.requestLayout();
                                symbol3.setVisibility(View.GONE);
                                symbol6.setVisibility(View.GONE);
                            } else if (item.getMediaCount() == 9) {
                                int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = sizeDp;
                                image1.getLayoutParams().width = sizeDp;
                                image1.requestLayout();
                                image2.getLayoutParams().height = sizeDp;
                                image2.getLayoutParams().width = sizeDp;
                                image2.requestLayout();
                                symbol1.getLayoutParams().height = sizeDp;
                                symbol1.getLayoutParams().width = sizeDp;
                                symbol1.requestLayout();
                                symbol2.getLayoutParams().height = sizeDp;
                                symbol2.getLayoutParams().width = sizeDp;
                                symbol2.requestLayout();
                                symbol3.setVisibility(View.GONE);
                            }
                        } else if (item.getMediaCount() == 1) {
                            // No video and one image: one large tile, with the second and third
                            // symbol layouts hidden.
                            int sizeDp = (int) TypedValue.applyDimension(1, 384,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.setVisibility(View.GONE);
                            symbol3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 2) {
                            int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image2.getLayoutParams().height = sizeDp;
                            image2.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            image2.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol2.getLayoutParams().height = sizeDp;
                            symbol2.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.requestLayout();
                            symbol3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 3) {
                            int sizeLargeDp = (int) TypedValue.applyDimension(1, 384,
                                    activity.getResources().getDisplayMetrics());
                            int sizeSmallDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeLargeDp;
                            image1.getLayoutParams().width = sizeLargeDp;
                            image1.requestLayout();
                            image4.getLayoutParams().height = sizeSmallDp;
                            image4.getLayoutParams().width = sizeSmallDp;
                            image4.requestLayout();
                            image5.getLayoutParams().height = sizeSmallDp;
                            image5.getLayoutParams().width = sizeSmallDp;
                            image5.requestLayout();
                            symbol1.getLayoutParams().height = sizeLargeDp;
                            symbol1.getLayoutParams().width = sizeLargeDp;
                            symbol1.requestLayout();
                            symbol4.getLayoutParams().height = sizeSmallDp;
                            symbol4.getLayoutParams().width = sizeSmallDp;
                            symbol4.requestLayout();
                            symbol5.getLayoutParams().height = sizeSmallDp;
                            symbol5.getLayoutParams().width = sizeSmallDp;
                            symbol5.requestLayout();
                            symbol2.setVisibility(View.GONE);
                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 4) {
                            int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            image2.getLayoutParams().height = sizeDp;
                            image2.getLayoutParams().width = sizeDp;
                            image2.requestLayout();
                            image4.getLayoutParams().height = sizeDp;
                            image4.getLayoutParams().width = sizeDp;
                            image4.requestLayout();
                            image5.getLayoutParams().height = sizeDp;
                            image5.getLayoutParams().width = sizeDp;
                            image5.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.getLayoutParams().height = sizeDp;
                            symbol2.getLayoutParams().width = sizeDp;
                            symbol2.requestLayout();
                            symbol4.getLayoutParams().height = sizeDp;
                            symbol4.getLayoutParams().width = sizeDp;
                            symbol4.requestLayout();
                            symbol5.getLayoutParams().height = sizeDp;
                            symbol5.getLayoutParams().width = sizeDp;
                            symbol5.requestLayout();
                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 5) {
                            int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            image2.getLayoutParams().height = sizeDp;
                            image2.getLayoutParams().width = sizeDp;
                            image2.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.getLayoutParams().height = sizeDp;
                            symbol2.getLayoutParams().width = sizeDp;
                            symbol2.requestLayout();
                            symbol3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 7) {
                            int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            image2.getLayoutParams().height = sizeDp;
                            image2.getLayoutParams().width = sizeDp;
                            image2.requestLayout();
                            image4.getLayoutParams().height = sizeDp;
                            image4.getLayoutParams().width = sizeDp;
                            image4.requestLayout();
                            image5.getLayoutParams().height = sizeDp;
                            image5.getLayoutParams().width = sizeDp;
                            image5.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.getLayoutParams().height = sizeDp;
                            symbol2.getLayoutParams().width = sizeDp;
                            symbol2.requestLayout();
                            symbol4.getLayoutParams().height = sizeDp;
                            symbol4.getLayoutParams().width = sizeDp;
                            symbol4.requestLayout();
                            symbol5.getLayoutParams().height = sizeDp;
                            symbol5.getLayoutParams().width = sizeDp;
                            symbol5.requestLayout();
                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 8) {
                            int sizeDp = (int) TypedValue.applyDimension(1, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = sizeDp;
                            image1.getLayoutParams().width = sizeDp;
                            image1.requestLayout();
                            image2.getLayoutParams().height = sizeDp;
                            image2.getLayoutParams().width = sizeDp;
                            image2.requestLayout();
                            symbol1.getLayoutParams().height = sizeDp;
                            symbol1.getLayoutParams().width = sizeDp;
                            symbol1.requestLayout();
                            symbol2.getLayoutParams().height = sizeDp;
                            symbol2.getLayoutParams().width = sizeDp;
                            symbol2.requestLayout();
                            symbol3.setVisibility(View.GONE);
                        }
                        // Row 1 is shown for any media, except a message whose only item is its
                        // video, where mediaCount is 1.
                        if (item.getMediaCount() > 0) {
                            if (videoFlags.contains("1")) {
                                if (item.mediaCount != 1) {
                                    holder.linear1.setVisibility(View.VISIBLE);
                                    holder.videoSymbolLayout1.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.linear1.setVisibility(View.VISIBLE);
                                holder.videoSymbolLayout1.setVisibility(View.VISIBLE);
                            }
                        }
                        // Rows 2 and 3 depend on the count: without a video above 2 and above 6
                        // items, with a video above 3 and above 7, the extra item being the video.
                        // For example, 7 plain images show all three rows, while 7 items with a
                        // video show rows 1 and 2.
                        if (videoFlags.contains("1")) {
                            if (item.getMediaCount() > 3) {
                                holder.linear2.setVisibility(View.VISIBLE);
                                holder.videoSymbolLayout2.setVisibility(View.VISIBLE);
                            }
                            if (item.getMediaCount() > 7) {
                                holder.linear3.setVisibility(View.VISIBLE);
                                holder.videoSymbolLayout3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (item.getMediaCount() > 2) {
                                holder.linear2.setVisibility(View.VISIBLE);
                                holder.videoSymbolLayout2.setVisibility(View.VISIBLE);
                            }
                            if (item.getMediaCount() > 6) {
                                holder.linear3.setVisibility(View.VISIBLE);
                                holder.videoSymbolLayout3.setVisibility(View.VISIBLE);
                            }
                        }
                        Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
                        // With a video, the first media item is the video itself, so images start at index 2
                        if (videoFlags.contains("1")) {
                            // Image slots follow the grid sized above: three images use image1,
                            // image4 and image5, seven images skip image3 and image6 to reach
                            // image7 to image9, and eight images skip only image3. With a video
                            // every index is one higher because index 1 is the video.
                            if (item.getMediaCount() == 2) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 3) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 4) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 5) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 6) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 7) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage3, holder.videoSymbol3, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 8) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage7, holder.videoSymbol7, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage8, holder.videoSymbol8, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage9, holder.videoSymbol9, item.mediaServer, item.messageId, 8, item.blurFlags, item.videoFlags);
                            } else if (item.getMediaCount() == 9) {
                                loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage7, holder.videoSymbol7, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage8, holder.videoSymbol8, item.mediaServer, item.messageId, 8, item.blurFlags, item.videoFlags);
                                loadMessageImage(outer, holder.messageImage9, holder.videoSymbol9, item.mediaServer, item.messageId, 9, item.blurFlags, item.videoFlags);
                            }
                        } else if (item.getMediaCount() == 1) {
                            // Without a video the image indexes start at 1.
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 2) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 3) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 4) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 5) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 6) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage3, holder.videoSymbol3, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 7) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage7, holder.videoSymbol7, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage8, holder.videoSymbol8, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage9, holder.videoSymbol9, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 8) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage7, holder.videoSymbol7, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage8, holder.videoSymbol8, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage9, holder.videoSymbol9, item.mediaServer, item.messageId, 8, item.blurFlags, item.videoFlags);
                        } else if (item.getMediaCount() == 9) {
                            loadMessageImage(outer, holder.messageImage1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage3, holder.videoSymbol3, item.mediaServer, item.messageId, 3, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage7, holder.videoSymbol7, item.mediaServer, item.messageId, 7, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage8, holder.videoSymbol8, item.mediaServer, item.messageId, 8, item.blurFlags, item.videoFlags);
                            loadMessageImage(outer, holder.messageImage9, holder.videoSymbol9, item.mediaServer, item.messageId, 9, item.blurFlags, item.videoFlags);
                        }
                        // A video message shows the player block and turns on videoMode. Setup
                        // runs only while the view has no player; since every position has its own
                        // view type, a holder is rebound only to its own position, so the player
                        // keeps the video it was given.
                        if (videoFlags.contains("1")) {
                            holder.exoPlayerLayout.setVisibility(View.VISIBLE);
                            Group_Messages_List_Activity.setVideoMode(activity);
                            if (holder.playerView.getPlayer() == null) {
                                com.google.android.exoplayer2.b0 player = holder.player;
                                holder.playerView.setPlayer(player);
                                // Resize mode 4 is AspectRatioFrameLayout.RESIZE_MODE_ZOOM, which
                                // fills the view and crops whatever overflows.
                                holder.playerView.setResizeMode(4);
                                // The video URL is mediaServer, "videos/groups/messages/", the
                                // first three characters of the id as a folder, then the id with
                                // "_1.mp4"; the player is then prepared, and the controller is not
                                // shown automatically when playback starts.
                                String videoFolder = id.substring(0, 3);
                                StringBuilder videoUrl = new StringBuilder();
                                androidx.constraintlayout.core.widgets.f.a(videoUrl, item.mediaServer, "videos/groups/messages/",
                                        videoFolder, "/");
                                com.google.android.exoplayer2.u0 mediaItem = com.google.android.exoplayer2.u0.a(videoUrl.append(id)
                                        .append("_1.mp4").toString());
                                holder.player.b0(mediaItem);
                                holder.player.prepare();
                                holder.playerView.setControllerAutoShow(false);
                                holder.player.x(new MessagesPlayerListener(holder));
                            }
                        }
                    }
                } else {
                    // A blocked author's row shows the blocked notice in place of the author name
                    // and hides the comment, like and repost buttons; text, media and counts are
                    // not filled.
                    String blocked = activity.getResources().getString(R.string.blocked_message_text);
                    holder.authorText.setText(blocked);
                    holder.commentButton.setVisibility(View.GONE);
                    holder.likeButton.setVisibility(View.GONE);
                    holder.repostButton.setVisibility(View.GONE);
                }
            } else {
                messageText.setText(activity.getResources().getString(R.string.text_this_message_is_review));
                holder.commentButton.setVisibility(View.GONE);
                holder.likeButton.setVisibility(View.GONE);
                holder.repostButton.setVisibility(View.GONE);
            }
            // All click listeners are attached for every row whatever its type, so blocked and
            // placeholder rows still respond to taps on their visible views.
            holder.volumeButton.setOnClickListener(new tat.example.ildar.seer.cities.ItemActionClickListener(this, 1, holder));
            holder.fullScreenButton.setOnClickListener(new MessageDefaultClickListener(this, item));
            // The nine image views get one set of listener classes when a video is present and
            // another set otherwise; each listener receives this adapter and the item.
            if (videoFlags.contains("1")) {
                image1.setOnClickListener(new MessageTypeTwoClickListener(this, item));
                image2.setOnClickListener(new MessageTypeThreeClickListener(this, item));
                holder.messageImage3.setOnClickListener(new MessageTypeFourClickListener(this, item));
                image4.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.bank.BankClickListener(this, 1, item));
                image5.setOnClickListener(new B2(this, 1, item));
                holder.messageImage6.setOnClickListener(new MessageTypeSwitchClickListener(this, item));
                holder.messageImage7.setOnClickListener(new MessageTypeInverseSwitchClickListener(this, item));
                holder.messageImage8.setOnClickListener(new ToggleStatusClickListener(this, item));
                holder.messageImage9.setOnClickListener(new MessageTypeClickListener(this, item));
            } else {
                image1.setOnClickListener(new MessageTypeOneClickListener(this, item));
                image2.setOnClickListener(new tat.example.ildar.seer.cities.CommentActionClickListener(this, 1, item));
                holder.messageImage3.setOnClickListener(new tat.example.ildar.seer.cities.CommentMessageClickListener(this, 1, item));
                image4.setOnClickListener(new tat.example.ildar.seer.cities.CommentOptionsClickListener(this, 2, item));
                image5.setOnClickListener(new com.yandex.div.core.view2.divs.g(this, 3, item));
                holder.messageImage6.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.MultiActionClickListener(this, 3, item));
                holder.messageImage7.setOnClickListener(new tat.example.ildar.seer.feed.VolumeToggleClickListener(this, item, 1));
                holder.messageImage8.setOnClickListener(new tat.example.ildar.seer.cities.ContentOpenClickListener(this, 2, item));
                holder.messageImage9.setOnClickListener(new tat.example.ildar.seer.cities.GroupActionClickListener(this, 1, item));
            }
            // The avatar, author, time and menu views each get their own listener built with this
            // adapter and the item; the like listener below also receives the holder.
            holder.avatarImage.setOnClickListener(new tat.example.ildar.seer.cities.MessageMenuClickListener(this, 1, item));
            holder.authorText.setOnClickListener(new ItemActionClickListener(this, item));
            holder.timeText.setOnClickListener(new tat.example.ildar.seer.cities.MessageClickListener(this, 1, item));
            holder.menuButton.setOnClickListener(new tat.example.ildar.seer.cities.MessageOptionsListener(this, 1, item));
            holder.likeButton.setOnClickListener(new LikeToggleClickListener(this, item, holder));
            holder.commentButton.setOnClickListener(new v2(this, 1, item));
            holder.commentCount.setOnClickListener(new w2(this, 1, item));
            messageText.setOnClickListener(new ShowLikesClickListener(this, item));
            holder.repostButton.setOnClickListener(new RepostMessageClickListener(this, item));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * RecyclerView calls this untyped overload; it casts and delegates, so a holder not
         * created by this adapter's onCreateViewHolder would throw ClassCastException.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            onBindViewHolder((GroupMessageViewHolder) viewHolder, position);
        }

        /**
         * Inflates one message row and caches every view. Each holder also creates its own player
         * and adds it to createdPlayers, so a player exists for every row created, even one that
         * never shows a video.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.group_message_list_item, parent, false);
            GroupMessageViewHolder holder = new GroupMessageViewHolder(view);
            holder.linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            holder.linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            holder.linear3 = (LinearLayout) view.findViewById(R.id.linear3);
            holder.exoPlayerLayout = (RelativeLayout) view.findViewById(R.id.exoPlayerlinear);
            holder.volumeButton = (Button) view.findViewById(R.id.buttonVolume);
            holder.fullScreenButton = (Button) view.findViewById(R.id.buttonFullScreen);
            holder.timeText = (TextView) view.findViewById(R.id.time);
            holder.authorText = (TextView) view.findViewById(R.id.author);
            holder.messageText = (TextView) view.findViewById(R.id.message);
            holder.themeText = (TextView) view.findViewById(R.id.themeTetView);
            holder.menuButton = (Button) view.findViewById(R.id.menu);
            holder.nextTextButton = (TextView) view.findViewById(R.id.nextTextMessageButton);
            holder.avatarImage = (ImageView) view.findViewById(R.id.ava);
            holder.onlineImage = (ImageView) view.findViewById(R.id.userOnlineImageView);
            holder.messageImage1 = (ImageView) view.findViewById(R.id.messageimage1);
            holder.messageImage2 = (ImageView) view.findViewById(R.id.messageimage2);
            holder.messageImage3 = (ImageView) view.findViewById(R.id.messageimage3);
            holder.messageImage4 = (ImageView) view.findViewById(R.id.messageimage4);
            holder.messageImage5 = (ImageView) view.findViewById(R.id.messageimage5);
            holder.messageImage6 = (ImageView) view.findViewById(R.id.messageimage6);
            holder.messageImage7 = (ImageView) view.findViewById(R.id.messageimage7);
            holder.messageImage8 = (ImageView) view.findViewById(R.id.messageimage8);
            holder.messageImage9 = (ImageView) view.findViewById(R.id.messageimage9);
            holder.playerView = (StyledPlayerView) view.findViewById(R.id.idExoPlayerVIewMessageList);
            holder.player = new com.google.android.exoplayer2.x.b(Group_Messages_List_Activity.this).a();
            createdPlayers.add(holder.player);
            NativeBannerView nativeView = (NativeBannerView) view.findViewById(R.id.nativeBannerView);
            holder.videoSymbol1 = (ImageView) view.findViewById(R.id.videoSymbol1);
            holder.videoSymbol2 = (ImageView) view.findViewById(R.id.videoSymbol2);
            holder.videoSymbol3 = (ImageView) view.findViewById(R.id.videoSymbol3);
            holder.videoSymbol4 = (ImageView) view.findViewById(R.id.videoSymbol4);
            holder.videoSymbol5 = (ImageView) view.findViewById(R.id.videoSymbol5);
            holder.videoSymbol6 = (ImageView) view.findViewById(R.id.videoSymbol6);
            holder.videoSymbol7 = (ImageView) view.findViewById(R.id.videoSymbol7);
            holder.videoSymbol8 = (ImageView) view.findViewById(R.id.videoSymbol8);
            holder.videoSymbol9 = (ImageView) view.findViewById(R.id.videoSymbol9);
            holder.likeButton = (ImageView) view.findViewById(R.id.likeButton);
            holder.commentButton = (ImageView) view.findViewById(R.id.commentButton);
            holder.repostButton = (ImageView) view.findViewById(R.id.repostButton);
            holder.likeCount = (TextView) view.findViewById(R.id.likeCount);
            holder.commentCount = (TextView) view.findViewById(R.id.commentCount);
            holder.repostCount = (TextView) view.findViewById(R.id.repostCount);
            holder.videoSymbolLayout1 = (LinearLayout) view.findViewById(R.id.linearVideoSymbol1);
            holder.videoSymbolLayout2 = (LinearLayout) view.findViewById(R.id.linearVideoSymbol2);
            holder.videoSymbolLayout3 = (LinearLayout) view.findViewById(R.id.linearVideoSymbol3);
            holder.symbolLayout1 = (LinearLayout) view.findViewById(R.id.symbol1);
            holder.symbolLayout2 = (LinearLayout) view.findViewById(R.id.symbol2);
            holder.symbolLayout3 = (LinearLayout) view.findViewById(R.id.symbol3);
            holder.symbolLayout4 = (LinearLayout) view.findViewById(R.id.symbol4);
            holder.symbolLayout5 = (LinearLayout) view.findViewById(R.id.symbol5);
            holder.symbolLayout6 = (LinearLayout) view.findViewById(R.id.symbol6);
            LinearLayout symbol7 = (LinearLayout) view.findViewById(R.id.symbol7);
            LinearLayout symbol8 = (LinearLayout) view.findViewById(R.id.symbol8);
            LinearLayout symbol9 = (LinearLayout) view.findViewById(R.id.symbol9);
            return holder;
        }

        /**
         * When a row attaches, the neighbour in the scroll direction starts playing: scrolling
         * down, row 7 attaching plays row 6; scrolling up, it plays row 8. Playback is skipped
         * during a fast fling or when that player already plays. If the neighbour is not laid out,
         * findViewHolderForAdapterPosition returns null and the NullPointerException is caught.
         */
        @Override
        public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
            GroupMessageViewHolder holder = (GroupMessageViewHolder) viewHolder;
            super.onViewAttachedToWindow(holder);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            // The absolute position within this adapter, from which the neighbour's position is
            // derived.
            int thisItem = holder.getAbsoluteAdapterPosition();
            // Start the player of the neighbouring item in the scroll direction
            int whichPlayer = activity.scrollingDown ? thisItem - 1 : thisItem + 1;
            try {
                View view = activity.recyclerView.findViewHolderForAdapterPosition(whichPlayer).itemView;
                if (view != null) {
                    // The neighbour's view becomes the activity's current playerView, the one the
                    // lifecycle methods pause, resume and stop.
                    activity.playerView = (StyledPlayerView) view.findViewById(R.id.idExoPlayerVIewMessageList);
                    if (activity.playerView.getPlayer() != null && !activity.playerView.getPlayer().isPlaying() && !activity.flingFast) {
                        activity.playerView.getPlayer().play();
                    }
                }
            } catch (NullPointerException unused) {
            }
            // The attached row's own player then takes the current volume setting and icon, so a
            // global mute reaches rows as they appear; the volume is set only when the view has a
            // player.
            if (activity.volumeOn) {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(1.0F);
                }
            } else {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(0.0F);
                }
            }
        }

        /**
         * Pausing on detach keeps videos from playing off screen; the player keeps its media, so
         * it can resume later.
         */
        @Override
        public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
            GroupMessageViewHolder holder = (GroupMessageViewHolder) viewHolder;
            super.onViewDetachedFromWindow(holder);
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().pause();
            }
        }

        /**
         * Recycling stops the player, which returns it to the idle state; the player object is
         * released only in onDestroy.
         */
        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            GroupMessageViewHolder holder = (GroupMessageViewHolder) viewHolder;
            super.onViewRecycled(holder);
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().stop();
            }
        }

        /**
         * The item id is simply the position.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes each row its own view type, so holders are never shared
         * between positions: onCreateViewHolder runs once for each row created, each with its own
         * player, and a holder is only rebound to the same position.
         */
        @Override
        public final int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds one row's views and its player; the three row layouts and six symbol layouts are
         * resized or hidden in binding according to the media count.
         */
        public final class GroupMessageViewHolder extends RecyclerView.ViewHolder {
            public ImageView messageImage2;
            public ImageView messageImage3;
            public ImageView messageImage4;
            public ImageView messageImage5;
            public ImageView messageImage6;
            public ImageView messageImage7;
            public ImageView messageImage8;
            public ImageView messageImage9;
            public StyledPlayerView playerView;
            public com.google.android.exoplayer2.b0 player;
            public ImageView videoSymbol1;
            public ImageView videoSymbol2;
            public ImageView videoSymbol3;
            public ImageView videoSymbol4;
            public ImageView videoSymbol5;
            public ImageView videoSymbol6;
            public ImageView videoSymbol7;
            public ImageView videoSymbol8;
            public ImageView videoSymbol9;
            public ImageView likeButton;
            public ImageView commentButton;
            public ImageView repostButton;
            public TextView likeCount;
            public TextView commentCount;
            public TextView repostCount;
            public LinearLayout videoSymbolLayout1;
            public LinearLayout videoSymbolLayout2;
            public LinearLayout videoSymbolLayout3;
            public LinearLayout symbolLayout1;
            public LinearLayout symbolLayout2;
            public LinearLayout symbolLayout3;
            public LinearLayout symbolLayout4;
            public LinearLayout symbolLayout5;
            public LinearLayout symbolLayout6;
            public LinearLayout linear1;
            public LinearLayout linear2;
            public LinearLayout linear3;
            public RelativeLayout exoPlayerLayout;
            public Button volumeButton;
            public Button fullScreenButton;
            public TextView timeText;
            public TextView authorText;
            public TextView messageText;
            public TextView themeText;
            public Button menuButton;
            public TextView nextTextButton;
            public ImageView avatarImage;
            public ImageView onlineImage;
            public ImageView messageImage1;

            public GroupMessageViewHolder(View view) {
                super(view);
            }
        }

        /**
         * Gives the anonymous scroll listener access to the activity's fields.
         */
        final Group_Messages_List_Activity getActivity() {
            return Group_Messages_List_Activity.this;
        }
    }

    /**
     * Requests group info with the user and group ids; the response goes to
     * GroupHeaderInfoCallback, which receives this loader. Each loader has its own OkHttpClient.
     */
    public final class GroupInfoLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public void load() {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            ArrayList<MessageItem> messages = messageItems;
            Group_Messages_List_Activity activity = getActivity();
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl, "groups/load_group_info.php",
                    requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupHeaderInfoCallback(this));
        }

        private Group_Messages_List_Activity getActivity() {
            return Group_Messages_List_Activity.this;
        }
    }

    /**
     * Requests one page of messages; GroupMessagesLoadCallback receives the loader and, through
     * it, the activity.
     */
    public final class MessagesLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public void load() {
            Group_Messages_List_Activity activity = getActivity();
            // previousCount keeps the count from before this request, and isLoading is set before
            // the request is enqueued, so the paging check in binding cannot start a second
            // request meanwhile. The first load sends up_or_down 0 and end_message from
            // endMessageId.
            activity.previousCount = activity.loadedCount;
            activity.isLoading = true;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("group_id", activity.groupId);
            formBuilder.addFormDataPart("up_or_down", String.valueOf(activity.loadMode));
            formBuilder.addFormDataPart("end_message", String.valueOf(activity.endMessageId));
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/load_messages.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupMessagesLoadCallback(this));
        }

        private Group_Messages_List_Activity getActivity() {
            return Group_Messages_List_Activity.this;
        }
    }

    /**
     * Holds the header values as received; the follower and post counts are kept as strings and
     * shown after their labels.
     */
    public final class GroupSummary {
        public final String name;
        public final String description;
        public final String adminImage;
        public final String adminName;
        public final String followersCount;
        public final String postsCount;

        public GroupSummary(String name, String description, String adminImage, String adminName, String followersCount,
                String postsCount) {
            this.name = name;
            this.description = description;
            this.adminImage = adminImage;
            this.adminName = adminName;
            this.followersCount = followersCount;
            this.postsCount = postsCount;
        }
    }

    /**
     * Pairs the activity with an OkHttpClient of its own.
     */
    public final class MessageClient {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /**
     * Deletes the message whose id is in activity.messageId, not a parameter, so callers must
     * assign that field before delete(); the response goes to MessageDeleteCallback, which
     * receives this task.
     */
    public final class DeleteMessageTask {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public void delete() {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            ArrayList<MessageItem> messages = messageItems;
            Group_Messages_List_Activity activity = getActivity();
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new MessageDeleteCallback(this));
        }

        private Group_Messages_List_Activity getActivity() {
            return Group_Messages_List_Activity.this;
        }
    }

    /**
     * Sends the same delete path to mediaServerUrl instead of serverBaseUrl, with "ms_status" 1 in
     * place of the group id; it also reads activity.messageId, and its response goes to
     * ErrorLoggingCallback.
     */
    public final class MediaDeleteTask {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public void delete() {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            ArrayList<MessageItem> messages = messageItems;
            Group_Messages_List_Activity activity = getActivity();
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("ms_status", "1");
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                    "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new ErrorLoggingCallback());
        }

        private Group_Messages_List_Activity getActivity() {
            return Group_Messages_List_Activity.this;
        }
    }

    public final class MessageItemClient {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /**
     * One message row as received. blurFlags and videoFlags are digit strings searched with
     * contains, mediaCount counts a video as one item, and likeCount is the only field that can
     * change after construction.
     */
    public static final class MessageItem {
        public final String timeText;
        public final String defaultAuthor;
        public final String text;
        public final int themeId;
        public final String messageId;
        public final long userId;
        public final String avatarUserId;
        public int likeCount;
        public final int commentCount;
        public final int repostCount;
        public final int mediaType;
        public final int mediaCount;
        public final String authorType;
        public final String mediaServer;
        public final String onlineStatus;
        public final String blurFlags;
        public final int messageType;
        public final String videoFlags;

        /**
         * Stores the eighteen values as given with no checks; a null string is accepted here and
         * fails later where binding calls equals or substring on it, as with authorType or
         * avatarUserId.
         */
        public MessageItem(String timeText, String defaultAuthor, String text, int themeId, String messageId, long userId,
                String avatarUserId, int likeCount, int commentCount, int repostCount, int mediaType, int mediaCount,
                String authorType, String mediaServer, String onlineStatus, String blurFlags, int messageType, String videoFlags) {
            this.timeText = timeText;
            this.defaultAuthor = defaultAuthor;
            this.text = text;
            this.themeId = themeId;
            this.messageId = messageId;
            this.userId = userId;
            this.avatarUserId = avatarUserId;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.repostCount = repostCount;
            this.mediaType = mediaType;
            this.mediaCount = mediaCount;
            this.authorType = authorType;
            this.mediaServer = mediaServer;
            this.onlineStatus = onlineStatus;
            this.blurFlags = blurFlags;
            this.messageType = messageType;
            this.videoFlags = videoFlags;
        }

        public final int getMediaCount() {
            return mediaCount;
        }

        public final int getMediaType() {
            return mediaType;
        }
    }

    /**
     * Static with a weak reference, so a pending request does not keep a finished activity in
     * memory. It posts the message id as a URL-encoded form and runs the call synchronously on the
     * AsyncTask worker thread.
     */
    public static final class ViewMessageTask extends AsyncTask<String, String, String> {
        public final WeakReference<Group_Messages_List_Activity> activityRef;

        public ViewMessageTask(Group_Messages_List_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected final String doInBackground(String... params) {
            // Returns an empty string when the activity is gone or finishing. A non-success status
            // closes the response and throws, which the catch logs, so the result stays empty; on
            // success body.string() reads and closes the body. No onPostExecute is defined, so the
            // returned text is not used.
            Group_Messages_List_Activity activity = activityRef.get();
            String result = "";
            if (activity != null && !activity.isFinishing()) {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
                formBuilder.add("message_id", params[0]);
                okhttp3.FormBody requestBody = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                        "groups/messages/view_message.php", requestBuilder);
                requestBuilder.method("POST", requestBody);
                okhttp3.Request request = requestBuilder.build();
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    okhttp3.ResponseBody body = response.body();
                    if (body != null) {
                        result = body.string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

    /**
     * Wraps an OkHttpClient for the follower preview request; header binding creates a new wrapper
     * on each bind.
     */
    public final class FollowersClient {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }
}
