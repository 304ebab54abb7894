/*
 * Shows one city message with its comment thread below it, letting the user like, block, comment
 * and open author profiles. onCreate binds the header views, then starts two asynchronous POSTs:
 * MessageLoader for the message and CommentsLoader for a page of comments. Their callbacks fill
 * the activity's public fields and the shared static comments list, and updateMessageView then
 * draws the header from those fields. Liked and blocked ids live in SharedPreferences string sets
 * and are copied into the likedCommentIds, likedMessageIds and blockedUserIds arrays, which the
 * row and header code scan. The flags needsReload, checkTerms and returnFromProfile are set before
 * another screen opens and consumed in onResume, so that screen's effects are applied on return.
 */
package tat.example.ildar.seer.cities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.impl.M5;
import com.yandex.mobile.ads.impl.z2;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.ProfileCommentsClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SheetToggleListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public class City_Comments_List_Activity extends AppCompatActivity {

    /**
     * Unlike most fields here, these two are not read or written by any code in this class.
     */
    public String pendingAction;
    public String pendingText;

    /**
     * Id of the message whose comments are shown; it comes from the "messageid" intent extra and
     * is sent with every message and comment request.
     */
    public String messageId; //передаётся при отклике

    public SharedPreferences prefs;
    public GoogleSignInAccount signInAccount;

    /**
     * True while a comment page request is running; the scroll listener will not start another
     * load while it is set.
     */
    public boolean loading;
    /**
     * sortDirection is sent as "up_or_down": it starts at 0 and becomes 1 once the scroll listener
     * asks for a further page. totalComments must be non-zero for paging to happen, and hasImage
     * must be non-zero for the header image to load.
     */
    public int sortDirection, totalComments, pageSize, hasImage;
    public int likeCount, repostCount, server;
    /**
     * Int copies of the liked comment and message id sets; they stay null until the matching
     * preference key exists.
     */
    public int[] likedCommentIds, likedMessageIds;
    public boolean messageBlocked;
    /**
     * updateMessageView multiplies both by 1000 when it derives the displayed time.
     */
    public long messageTimestamp, serverTimeSeconds;

    public String vipStatus;

    /**
     * Parsed copy of the "blockuserid" preference set, rebuilt by loadBlockedUsers and scanned by
     * isUserBlocked.
     */
    public long[] blockedUserIds;
    public String serverUrl;
    public String messageText;
    public String imageBaseUrl, selectedMessageId, selectedCommentId, authorId, authorName;

    /**
     * Static, so one list is shared by every instance of this activity; the adapter wraps it
     * directly, and onDestroy empties it.
     */
    public static final ArrayList<CommentItem> comments = new ArrayList<>();

    public CommentAdapter adapter;
    public Toast toast;

    /**
     * Set by other code to make onResume fetch the message again.
     */
    public boolean needsReload;
    /**
     * Set only when another user's profile is opened, so that onResume re-reads the blocked list
     * afterwards.
     */
    public boolean returnFromProfile;
    /**
     * When set, onResume shows the terms dialog once unless "termsofuse" is already 1.
     */
    public boolean checkTerms;

    public Button menuButton, backButton, addCommentButton;
    public ImageView likeButton, repostButton, messageImageView, avatarView, onlineIndicator;
    public TextView authorView, messageView, timeView, likeCountView, repostCountView;
    public ProgressBar progressBar;
    public ListView listView;
    public String onlineStatus;

    /**
     * playClickSound does nothing while this is false.
     */
    public boolean soundEnabled;
    public SoundPool soundPool;
    public int clickSoundId;
    public EditText commentEdit;
    /**
     * Sent as "end_comment_id" with each page request, so the server can continue after the
     * comments already shown.
     */
    public int endCommentId; // последний показанный комментарий... нужен, чтобы комментарии не загружались повторно

    // адаптер для комментариев (с созданием кружков-аватарок при помощи холста)
    public final class CommentAdapter extends ArrayAdapter<CommentItem> {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        /**
         * Hands the shared static comments list to ArrayAdapter, so any change to that list
         * followed by a data-set notification shows up in the ListView.
         */
        public CommentAdapter(Context context) {
            super(context, R.layout.comment_list_item, comments);
        }

        /**
         * Inflates a fresh row on every call and ignores convertView, so no state from an earlier
         * row can leak in. Each bind rebuilds the listeners with the current item.
         */
        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            CommentItem item = getItem(position);
            @SuppressLint("ViewHolder") View listItem = LayoutInflater.from(getContext()).inflate(R.layout.comment_list_item, null);

            // установка данных для представленимя элемента
            TextView timeView = listItem.findViewById(R.id.time);
            TextView authorView = listItem.findViewById(R.id.author);
            TextView commentView = listItem.findViewById(R.id.comment);
            Button menuButton = listItem.findViewById(R.id.menu);
            ImageView avatarView = listItem.findViewById(R.id.ava);
            ImageView onlineView = listItem.findViewById(R.id.userOnlineImageView);
            ImageView likeView = listItem.findViewById(R.id.likeButton);
            TextView likeCountView = listItem.findViewById(R.id.likeCount);
            // Author ids are longs, so they are turned into a string here only to satisfy
            // isUserBlocked, which parses them back.
            String isBlocked = String.valueOf(item.authorId);
            // Rows by blocked authors keep their layout but show only the blocked-comment text,
            // with empty time and body.
            if (!isUserBlocked(isBlocked)) {
                timeView.setText(item.time);
                String author;
                author = item.authorName;
                authorView.setText(author);
                commentView.setText(item.text);
                int likeCount = item.likeCount;
                // A zero count leaves the count text and the like icon unchanged, so a liked
                // comment with no likes is not coloured red.
                if (likeCount != 0) {
                    likeCountView.setText(String.valueOf(likeCount));
                    // commentId must be numeric or parseInt throws; a linear scan then checks it
                    // against the liked ids.
                    int selectedCommentInt = Integer.parseInt(item.commentId);
                    int likedFlag = 0;
                    if (likedCommentIds != null) { // если комментарий есть избранном, то красим иконку ему
                        for (int likedCommentId : likedCommentIds) {
                            if (likedCommentId == selectedCommentInt) {
                                likedFlag = 1;
                                break;
                            }
                        }
                    }
                    if (likedFlag != 0) {
                        likeView.setImageResource(R.drawable.like_red);
                        likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                    }
                }
                String avatarName = item.avatarName;
                // An empty avatar name leaves the avatar view as the layout supplies it.
                if (!avatarName.equals("")) {
                    if (!author.equals(getResources().getString(R.string.anonim_text))) {
                        // The avatar folder is the first three characters of the avatar name, so
                        // the name needs at least three characters. For example, "12345678" loads
                        // "images/users/avatars/small/123/12345678.jpg".
                        String avatarFolder = avatarName.substring(0, 3);
                        RequestCreator creator = Picasso.get().load(serverUrl + "images/users/avatars/small/" + avatarFolder + "/" + avatarName + ".jpg");
                        // NO_STORE keeps the downloaded avatar out of Picasso's disk cache, and
                        // the circle crop turns it into a round image.
                        creator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
                        creator.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                        creator.into(avatarView, new Callback() {
                                    @Override
                                    public final void onSuccess() {
                                    }

                                    // Runs when the download fails, for example when the file is
                                    // missing, and replaces the empty view with a generated letter
                                    // circle.
                                    @Override
                                    public final void onError(Exception e) {
                                        // если подгрузить аватарку не вышло, то пробуем создать из первой буквы ника
                                        Bitmap bitmap = createAvatarBitmap(String.valueOf(item.authorId), item.authorName);
                                        avatarView.setImageBitmap(bitmap);
                                    }
                                });
                    } else { // для анонимного автора сами создаём аватар из первой буквы
                        // Anonymous authors never trigger a network load; their circle uses the
                        // first letter of the anonymous label, and its colour comes from the
                        // author id.
                        Bitmap bitmap = createAvatarBitmap(String.valueOf(item.authorId), getResources().getString(R.string.anonim_text));
                        avatarView.setImageBitmap(bitmap);
                    }
                }
            } else {
                // Blocked rows still get the online dot and click listeners below.
                authorView.setText(getResources().getString(R.string.blocked_comment_text));
                timeView.setText("");
                commentView.setText("");
            }
            // Only the exact string "1" counts as online; any other value, including an empty one,
            // shows the red dot.
            if (item.onlineStatus.equals("1")) {
                onlineView.setImageResource(R.drawable.green_circle);
            } else {
                onlineView.setImageResource(R.drawable.red_circle);
            }
            // ------------------------------------------------------------------------------------------ слушатели для дейсвтий с кружком автра
            avatarView.setOnClickListener(new CommentActionClickListener(this, 0, item));
            authorView.setOnClickListener(new CommentMessageClickListener(this, 0, item));

            // слушатель для кнопки меню комментария
            menuButton.setOnClickListener(new CommentOptionsClickListener(this, 0, item));
                // лайкаем комментарий
            likeView.setOnClickListener(new CityCommentLikeListener(this, item, likeView, likeCountView));
            return listItem;
        }
    }

    /**
     * vipStatus defaults to "0", but onCreate replaces it with the "vipstatus" extra, which is
     * null when the extra is missing.
     */
    public City_Comments_List_Activity() {
        new Bundle();
        vipStatus = "0";
        sortDirection = 0;
    }

    /**
     * Builds the screen in a set order: layout, preferences, server choice and extras, then the
     * header views, and only then the network loads and the scroll listener that read them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.comment_activity);
        // Keeps the display on for as long as this screen is visible.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        new Thread(new z2(2, this)).start();
        Intent intent = getIntent();
        // The "server" extra picks the base URL: 1, the default, selects one string resource and 2
        // the other. Any other value leaves serverUrl null.
        server = intent.getIntExtra("server", 1);
        String reg_ru = getResources().getString(R.string.reg_ru), x5x = getResources().getString(R.string.x5x);
        if (server == 1) {
            serverUrl = reg_ru;
        } else if (server == 2) {
            serverUrl = x5x;
        }
        messageId = intent.getStringExtra("messageid");
        vipStatus = intent.getStringExtra("vipstatus");

        listView = findViewById(R.id.lvMain);
        adapter = new CommentAdapter(this);
        // The message is shown as a non-selectable list header, so it scrolls with the comments;
        // it is added before an adapter is set.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.city_header_comment_activity, listView, false);
        listView.addHeaderView(headerView, null, false);
        timeView = headerView.findViewById(R.id.time);
        authorView = headerView.findViewById(R.id.author);
        messageView = headerView.findViewById(R.id.message);
        menuButton = headerView.findViewById(R.id.menu);
        backButton = headerView.findViewById(R.id.backButton);
        addCommentButton = findViewById(R.id.addCommentChat);
        avatarView = headerView.findViewById(R.id.ava);
        messageImageView = headerView.findViewById(R.id.messageimage);
        onlineIndicator = headerView.findViewById(R.id.userOnlineImageView);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        likeButton = headerView.findViewById(R.id.likeButton);
        repostButton = headerView.findViewById(R.id.repostButton);
        likeCountView = headerView.findViewById(R.id.likeCount);
        repostCountView = headerView.findViewById(R.id.repostCount);

        // Started after every header view is found, because the message result is drawn into those
        // views.
        new MessageLoader().loadOneMessage(); // начинаем загрузку сообщения, на которое откликаемся
        // определяем звук нажатия
        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load() so it cannot miss the completion of the click
        // sound.
        soundPool.setOnLoadCompleteListener(new CityCommentsSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        // ================================================================ слушатель прокручивания списка комментариев
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // подгружаем следующую порцию комментариев при прокрутке
                if (totalItemCount > 29) {
                    // Paging starts once the list has more than 29 rows, header included, and the
                    // first visible row index is past 11. It is skipped while a load is running or
                    // when totalComments is 0. Setting sortDirection to 1 switches the following
                    // request from the first page to a continuation.
                    if (firstVisibleItem > 11) {
                        if (!loading) {
                            if (totalComments != 0) {
                                sortDirection = 1;
                                new CommentsLoader().loadComments();
                            }
                        }
                    }
                }
            }
        });
        // First page request; sortDirection is still 0 at this point.
        new CommentsLoader().loadComments();
    }

    // Метод загрузки списка комментариев в отдельном потоке
    public final class CommentsLoader {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
        /**
         * Posts user_id, message_id, up_or_down and end_comment_id, and hands the reply to
         * CommentsListCallback on OkHttp's thread. It does not touch the list itself.
         */
        void loadComments() {
                // Set before the request is built, so a scroll event during the request sees the
                // load as running.
                loading = true;
                MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", getUserId()).addFormDataPart("message_id", messageId).addFormDataPart("up_or_down", String.valueOf(sortDirection)).addFormDataPart("end_comment_id", String.valueOf(endCommentId)).build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl, "cities/comments/load_comments.php", requestBuilder);
                Request request = requestBuilder.method("POST", formBody).build();
                com.caverock.androidsvg.j.b(client, client, request).enqueue(new CommentsListCallback(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The comments list is static, so clearing it stops a later instance from starting with
        // this instance's rows.
        if (soundPool != null) {
            soundPool.release();
        }

        // This check is always true, because the list is a static final field set at class load.
        if (comments != null) {
            comments.clear();
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The sign-in account is read again on every resume, so a sign-in made on another screen
        // is picked up.
        signInAccount = GoogleSignIn.getLastSignedInAccount(this);
        // Each flag is cleared before it is acted on, so one request causes only one reload or
        // dialog.
        if (needsReload) {
            needsReload = false;
            progressBar.setVisibility(View.VISIBLE);
            new MessageLoader().loadOneMessage(); // начинаем загрузку сообщения, на которое откликаемся
        }
        if (checkTerms) {
            checkTerms = false;
            // The dialog appears when "termsofuse" is absent or holds anything other than 1.
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }

        // Re-reading the blocked set also redraws the header, so a block made on the profile
        // screen takes effect here.
        if (returnFromProfile) {
            returnFromProfile = false;
            loadBlockedUsers(false);
        }
    }

    /**
     * Plays the click before finishing, when sound is enabled, instead of relying on the default
     * back handling.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    /**
     * Adds the id to the stored "blockuserid" set, or creates the set when the key is absent.
     * Because it is a HashSet, blocking an id twice changes nothing. loadBlockedUsers then
     * rebuilds the array and redraws.
     */
    public final void blockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            // The stored set is copied into a new HashSet before the add.
            HashSet<String> blockedUserIds = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(prefs, "blockuserid"));
            blockedUserIds.add(userId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(prefs, "blockuserid", blockedUserIds);
        } else {
            HashSet<String> blockedUserIds = new HashSet<>();
            blockedUserIds.add(userId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(prefs, "blockuserid", blockedUserIds);
        }
        loadBlockedUsers(false);
    }

    /**
     * Does nothing when no blocked set has been stored; removing an id that is not in the set
     * still rewrites the same set and redraws.
     */
    public final void unblockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUserIds = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(prefs, "blockuserid"));
            blockedUserIds.remove(userId);

            prefs.edit().putStringSet("blockuserid", blockedUserIds).apply();
            loadBlockedUsers(false);
        }
    }

    /**
     * userId must parse as a long, otherwise Long.parseLong throws. A null blocked array means
     * nobody is blocked.
     */
    public final boolean isUserBlocked(String userId) {
        long queryUserId = Long.parseLong(userId);
        if (blockedUserIds != null) {
            for (long blockedIds : blockedUserIds) {
                if (blockedIds == queryUserId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static, so it works on whichever activity it is given; it stores the comment id on that
     * activity first. Type 1 posts to like_comment.php and any other value posts to
     * unlike_comment.php, and both replies are passed to EmptyResponseCallback.
     */
    public static void sendCommentLike(City_Comments_List_Activity parent, int type, String commentID) {
        parent.selectedCommentId = commentID;
        if (type == 1) {
                OkHttpClient client = new OkHttpClient();
                MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", parent.getUserId()).addFormDataPart("comment_id", parent.selectedCommentId).build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), parent.serverUrl, "cities/comments/like_comment.php", requestBuilder);
                Request request = requestBuilder.method("POST", formBody).build();
                client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        } else {
                OkHttpClient client = new OkHttpClient();
                MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", parent.getUserId()).addFormDataPart("comment_id", parent.selectedCommentId).build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), parent.serverUrl, "cities/comments/unlike_comment.php", requestBuilder);
                Request request = requestBuilder.method("POST", formBody).build();
                client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
            }
        }

    /**
     * Converts the stored "commidlike" string set to ints; a non-numeric entry throws. The set's
     * iteration order is arbitrary, which is harmless because the array is only searched. When the
     * key is missing, any earlier array is kept as it is.
     */
    public final void loadLikedComments() {
        if (prefs.contains("commidlike")) {
            Set<String> likedCommentIdsStrings = prefs.getStringSet("commidlike", new HashSet<>());
            likedCommentIds = new int[likedCommentIdsStrings.size()];
                int j = 0;
                for (String likedCommetIdsString : likedCommentIdsStrings) {
                    likedCommentIds[j] = Integer.parseInt(likedCommetIdsString);
                    j++;
                }
        }
    }

    /**
     * Works like loadLikedComments, but for the "mesidlike" set and likedMessageIds.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> likedMessageIdsStrings = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[likedMessageIdsStrings.size()];
                int j = 0;
                for (String likedMessageIdsString : likedMessageIdsStrings) {
                    likedMessageIds[j] = Integer.parseInt(likedMessageIdsString);
                    j++;
                }
        }
    }

    /**
     * Holds a reference to the activity and its own OkHttpClient; ClientHolderOne,
     * ClientHolderThree, ClientHolderFour and ClientHolderFive are built the same way.
     */
    public final class ClientHolderTwo {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    public final class ClientHolderFive {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    public final class ClientHolderThree {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    public final class ClientHolderFour {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    public final void playClickSound() {
        if (soundEnabled) {
            // Plays at 12% volume on both channels, with priority 1, no loop and normal speed.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * One comment row. All fields are final except likeCount, so a like can change the count on
     * the item itself.
     */
    public static final class CommentItem {
        public final String time;
        public final String authorName;
        public final String text;
        public final String commentId;
        public final long authorId;
        public final String avatarName;
        public int likeCount;
        public final String onlineStatus;
        public CommentItem(String time, String authorName, String text, String commentId, long authorId,
                    String avatarName, int likeCount, String onlineStatus) {
            this.time = time;
            this.authorName = authorName;
            this.text = text;
            this.commentId = commentId;
            this.authorId = authorId;
            this.avatarName = avatarName;
            this.likeCount = likeCount;
            this.onlineStatus = onlineStatus;
        }
    }
    public final class ClientHolderOne {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Draws a 200×200 coloured circle with one white bold letter. textLetter must be non-empty,
     * otherwise substring throws. The colour depends only on the id, so one author always gets the
     * same colour.
     */
    public final Bitmap createAvatarBitmap(String id, String textLetter) {
        textLetter = textLetter.substring(0, 1);
        int width = 200;
        int height = 200;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // создаем объект нашей картинки (круга)
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.signRed));
        // цвет круга определяем по цифрам айди
        String author = String.valueOf(id);
        // Ids shorter than five characters are replaced by a fixed fallback string, so at least
        // five digits are always available.
        if (author.length() < 5) {
            author = "230392230";
        }
        // The last five characters are reversed. For example, "123456789" gives "56789", then
        // "98765", so slots 0 to 4 hold 9, 8, 7, 6 and 5. Slots 5 to 7 keep "0" and are not read.
        String authorId = author.substring(author.length() - 5);
        author = new StringBuilder(authorId).reverse().toString(); // реверсируем последние 5 цифр айди
        String[] authorNumbers = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] characters = author.toCharArray();
        for (int i = 0; i < characters.length; i++) {
            authorNumbers[i] = String.valueOf(characters[i]);
        }
        // Red is built from slots 0 and 1 and green from slots 2 and 3. Blue takes slots 4 and 0
        // followed by slot 3, all with the same two integer arguments.
        int red = com.yandex.div2.b0.a(2, 50, authorNumbers[1], new StringBuilder().append(authorNumbers[0]));
        int green = com.yandex.div2.b0.a(2, 50, authorNumbers[3], new StringBuilder().append(authorNumbers[2]));
        int blue = com.yandex.div2.b0.a(2, 50, authorNumbers[3], new StringBuilder().append(authorNumbers[4]).append(authorNumbers[0]));
        paint.setColor(Color.argb(255, red, green, blue));
        // рисуем круг
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);
        // рисуем букву на кружке
        Paint textPaint = new Paint();
        // The fixed text size of 110 on a 200-pixel canvas makes the letter fill roughly half of
        // the circle.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        // позицию текста высчитываем для того, чтобы разместить букву ровно по центру
        int xPos = canvas.getWidth() / 2;
        // Adding half of (descent + ascent) moves the baseline to the vertical centre, because
        // ascent is negative. Horizontal centring comes from Align.CENTER together with xPos at
        // half the width.
        float yPos = (int) (canvas.getHeight() / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));
        canvas.drawText(textLetter, xPos, yPos, textPaint);
        return bitmap;
    }

    /**
     * The edit field is kept in a field instead of a local variable, so it can still be reached
     * after this method returns. The submit and cancel listeners receive the activity.
     */
    public final void showCommentDialog() {
        playClickSound();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(City_Comments_List_Activity.this);
        View boxView = View.inflate(City_Comments_List_Activity.this, R.layout.dialog_sheet_comment, null);
        commentEdit = boxView.findViewById(R.id.editcomment);
        dialogBuilder.setView(boxView);
        dialogBuilder.setMessage(R.string.chat_write_message);
        dialogBuilder.setPositiveButton(R.string.ok_button_text, new CommentSubmitListener(this)).setNegativeButton(R.string.cancel_button_text, new CommentCancelListener(this));
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        try {
            // The window's attributes are changed only after show(), when the dialog window is in
            // use.
            if (alertDialog.getWindow() != null) {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(alertDialog.getWindow().getAttributes());
                // Integer division runs first. On a 2340-pixel-high screen this gives 23 * -15 =
                // -345, which moves the dialog up by about 15% of the height, for example so it is
                // not covered by the keyboard.
                wmlp.y = getResources().getDisplayMetrics().heightPixels / 100 * -15;
                alertDialog.getWindow().setAttributes(wmlp);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * This id is sent as user_id in every request, and openProfile compares it to tell the user's
     * own profile apart from other people's.
     */
    public final String getUserId() {
        return DeviceInfo.getAltDeviceCode(getContentResolver());
    }

    /**
     * The argument is used as epoch milliseconds, both by SimpleDateFormat and in the subtraction
     * from currentTimeMillis. updateMessageView passes a millisecond value.
     */
    public final String formatTime(long unixSeconds) {
        Format oldDateF = new SimpleDateFormat("dd", Locale.getDefault());
        Format oldTimeF = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format oldDetailedF = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String days = oldDateF.format(System.currentTimeMillis());
        String daysOld = oldDateF.format(unixSeconds);
        String time = oldTimeF.format(unixSeconds);
        String detailed = oldDetailedF.format(unixSeconds);
        long yesterday = unixSeconds;
        long timeDifference = System.currentTimeMillis() - yesterday;
        // 172800000 ms is 48 hours.
        long twoDays = 172800000;
        String myLastSeen;
        if (timeDifference < twoDays) { // если сообщению меньше двух суток, то пишем "сегодня в ... " или "вчера в ... "
            // Only the day-of-month numbers are compared. If today is the 15th, a time on the 15th
            // gives "today" and one on the 14th gives "yesterday". Across a month boundary, such
            // as the 1st against the 31st, the difference is -30, so the full date is used.
            if (Integer.parseInt(days) == Integer.parseInt(daysOld)) {
                myLastSeen = getResources().getString(R.string.today_at) + " " + time;
            } else if (Integer.parseInt(days) - Integer.parseInt(daysOld) == 1) {
                myLastSeen = getResources().getString(R.string.yesterday_at) + " " + time;
            } else myLastSeen = detailed + " " + getResources().getString(R.string.at) + " " + time;
        } else {
            myLastSeen = detailed + " " + getResources().getString(R.string.at) + " " + time;
        }
        return myLastSeen;
    }

    /**
     * Type 1 posts to like_message.php and any other value posts to unlike_message.php. Both
     * requests carry vip_status, and the replies are discarded by EmptyResponseCallback.
     */
    public final void sendMessageLike(int type, String messageId) {
        selectedMessageId = messageId;
        if (type == 1) {
                OkHttpClient client = new OkHttpClient();
                MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", getUserId()).addFormDataPart("message_id", selectedMessageId).addFormDataPart("vip_status", vipStatus).build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl, "cities/messages/like_message.php", requestBuilder);
                Request request = requestBuilder.method("POST", formBody).build();
                client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        } else {
                OkHttpClient client = new OkHttpClient();
                MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", getUserId()).addFormDataPart("message_id", selectedMessageId).addFormDataPart("vip_status", vipStatus).build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl, "cities/messages/unlike_message.php", requestBuilder);
                Request request = requestBuilder.method("POST", formBody).build();
                client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        }
    }

    /**
     * Opens the user's own profile when the id equals the device-based user id. Otherwise it opens
     * the other-profile screen with user_id and marks returnFromProfile, so onResume re-reads the
     * blocked list.
     */
    public final void openProfile(String id) {
        if (id.equals(getUserId())) {
            Intent intent = new Intent(City_Comments_List_Activity.this, My_Profile_Activity.class).putExtra("server", server);
            startActivity(intent);
        } else {
            returnFromProfile = true;
            Intent intent = new Intent(City_Comments_List_Activity.this, Other_Profile_Activity.class).putExtra("user_id", id).putExtra("server", server);
            startActivity(intent);
        }
    }

    public final class MessageLoader {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        MessageLoader() {
        }

        /**
         * Posts user_id, message_id and vip_status asynchronously; MessageListCallback handles the
         * reply. A null messageId is sent as the text "null", because of String.valueOf.
         */
        void loadOneMessage() {
            MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", getUserId()).addFormDataPart("message_id", String.valueOf(messageId)).addFormDataPart("vip_status", vipStatus).build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl, "cities/messages/load_one_message.php", requestBuilder);
            Request request = requestBuilder.method("POST", formBody).build();
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new MessageListCallback(this));
        }
    }

    /**
     * Draws the header from the fields the message callback filled in. A blocked author gets
     * placeholder text and an empty avatar instead. The click listeners are attached in both
     * cases, so the header buttons work either way. Liked state is shown only when likeCount is
     * non-zero.
     */
    public final void updateMessageView() {
        // authorId is a string field and must be numeric here, because isUserBlocked parses it.
        if (!isUserBlocked(String.valueOf(authorId))) {
            messageView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            repostButton.setVisibility(View.VISIBLE);
            messageBlocked = false;
            // Adds the local time passed since messageTimestamp*1000 to serverTimeSeconds*1000.
            // For example, if that is 60 000 ms, the displayed time is serverTimeSeconds*1000 +
            // 60000.
            long newTime = serverTimeSeconds * 1000 + (System.currentTimeMillis() - messageTimestamp * 1000);
            String myLastSeen = formatTime(newTime);
            timeView.setText(myLastSeen);
            // An empty author name marks an anonymous message, which is shown with the anonymous
            // label.
            if (!authorName.equals("")) {
                authorView.setText(authorName);
            } else
                authorView.setText(getResources().getString(R.string.anonim_text));
            messageView.setText(messageText);

            // A zero repost count leaves the count text as the layout has it.
            if (repostCount != 0) {
                repostCountView.setText(String.valueOf(repostCount));
            }
            if (likeCount != 0) {
                likeCountView.setText(String.valueOf(likeCount));
                // messageId must be numeric or parseInt throws.
                int messageIdInt = Integer.parseInt(messageId);
                int likedFlag = 0;
                if (likedMessageIds != null) { // если сообщение есть избранном, то красим иконку ему
                    for (int likedMessageId : likedMessageIds) {
                        if (likedMessageId == messageIdInt) {
                            likedFlag = 1;
                            break;
                        }
                    }
                }
                if (likedFlag != 0) {
                    likeButton.setImageResource(R.drawable.like_red);
                    likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                }
            }
            // The avatar URL takes its folder from the first three characters of authorId.
            // Anonymous authors get a generated circle instead of a download.
            if (!authorId.equals("")) {
                if (!authorName.equals("")) {
                    String avatarFolder = authorId.substring(0, 3);
                    RequestCreator creator = Picasso.get().load(serverUrl + "images/users/avatars/small/" + avatarFolder + "/" + authorId + ".jpg");
                    creator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
                    creator.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                    creator.into(avatarView, new Callback() {
                        @Override
                        public final void onSuccess() {
                        }

                        @Override
                        public final void onError(Exception e) {
                            Bitmap bitmap = createAvatarBitmap(authorId, authorName);
                            avatarView.setImageBitmap(bitmap);
                        }
                    });
                } else {
                    Bitmap bitmap = createAvatarBitmap(authorId, getResources().getString(R.string.anonim_text));
                    avatarView.setImageBitmap(bitmap);
                }
            }
            // The message image is loaded from imageBaseUrl instead of serverUrl, and the callback
            // here ignores both outcomes.
            if (hasImage != 0) {
                messageImageView.setVisibility(View.VISIBLE);
                Picasso.get().load(imageBaseUrl + "images/messages/small/" + messageId + ".jpg").into(messageImageView, new AvatarLoadCallback());
            }
            if (onlineStatus.equals("1")) {
                onlineIndicator.setImageResource(R.drawable.green_circle);
            } else {
                onlineIndicator.setImageResource(R.drawable.red_circle);
            }
        } else {
            // Recorded so that other handlers can tell the header is hidden.
            messageBlocked = true;
            authorView.setText(getResources().getString(R.string.blocked_message_text));
            messageView.setText("");
            timeView.setText("");
            avatarView.setImageResource(R.drawable.empty);
        }
            // Listeners are attached after both branches, so they are refreshed on every redraw,
            // whether or not the author is blocked.
            avatarView.setOnClickListener(new SheetToggleListener(this, 1));
            messageImageView.setOnClickListener(new com.google.android.exoplayer2.ui.s(2, this));
            authorView.setOnClickListener(new com.google.android.exoplayer2.ui.t(1, this));
        menuButton.setOnClickListener(new CommentMenuListener(this, 0));
        backButton.setOnClickListener(new CommentBackListener(this, 0));
        addCommentButton.setOnClickListener(new CommentSignInListener(this, 0));
        likeButton.setOnClickListener(new CityCommentLikeClickListener(this, 0));
        repostButton.setOnClickListener(new ProfileCommentsClickListener(this, 1));
    }

    /**
     * Posts to the UI thread, so it can be called from OkHttp callback threads.
     */
    public final void showMessage(String message) {
        runOnUiThread(new M5(this, 1, message));
    }

    /**
     * Rebuilds blockedUserIds from the "blockuserid" set; a non-numeric entry throws. With
     * listsRefresh false it also redraws the header and posts a runnable to the UI thread. When
     * the key is absent, nothing happens at all, including no redraw.
     */
    public final void loadBlockedUsers(boolean listsRefresh) {
        if (prefs.contains("blockuserid")) {
            Set<String> blockedUserIdsStrings = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[blockedUserIdsStrings.size()];
            int j = 0;
            for (String blockedUserIdsString : blockedUserIdsStrings) {
                blockedUserIds[j] = Long.parseLong(blockedUserIdsString);
                j++;
            }
            if (!listsRefresh) {
                updateMessageView();
                runOnUiThread(new androidx.core.widget.d(4, this));
            }
        }
    }

    /**
     * Shows the terms dialog, with a text button that has its own listener and a checkbox.
     */
    public final void showTermsDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(City_Comments_List_Activity.this);
        View boxView = View.inflate(City_Comments_List_Activity.this, R.layout.dialog_user_agreement, null);
        CheckBox termsCheck = boxView.findViewById(R.id.checkAgreement);
        TextView button = boxView.findViewById(R.id.button);
        dialogBuilder.setView(boxView);
        dialogBuilder.setTitle(R.string.title_terms_of_use);
        dialogBuilder.setMessage(R.string.alert_terms_of_use);
        dialogBuilder.setPositiveButton(R.string.ok_button_text, new NoOpDialogClickListener()).setNegativeButton(R.string.cancel_button_text, new CancelDialogListener());
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        // Dialog buttons exist only after show(), so the positive button is looked up afterwards.
        alertDialog.show();
        button.setOnClickListener(new ContentOpenClickListener(this, 0, alertDialog));
        // Replacing the positive button's listener stops the automatic dismiss. The dialog stays
        // open until TermsAcceptClickListener, which receives the checkbox and the dialog, decides
        // to close it.
        alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptClickListener(this, termsCheck, alertDialog));
    }
}
