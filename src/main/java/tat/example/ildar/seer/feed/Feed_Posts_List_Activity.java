/*
 * Shows a scrolling feed of posts from one of two servers and lets the user open media, like,
 * comment and open groups from each post. onCreate reads the intent extras, picks mediaServerUrl
 * from the server number, sets up a sticky banner, a fling limiter and the adapter, then starts
 * FeedLoader, which posts a form to feed/load_feed.php and hands the reply to PostsLoadCallback.
 * FeedAdapter binds each FeedItem from the static feedItems list: it reports the view through
 * LoadMessageTask, sizes up to nine image slots by image count and video flag, loads them with
 * Picasso and prepares one player per holder. Paging state (lastPosition, loadedCount, loading,
 * loadType) and playback state (scrollingDown, fastFling, volumeOn, playerStarted, playerView) are
 * shared fields that the adapter, listeners and lifecycle methods all read and write. onDestroy
 * clears the shared list and releases the sound pool and every player the adapter created.
 */
package tat.example.ildar.seer.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.d0;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.u0;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.CommentsPrefsRunnable;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * Most fields are public and are read or set from the nested adapter and loader as well as from
 * the activity's own methods, so changing one field's meaning affects all of those places.
 */
public class Feed_Posts_List_Activity extends AppCompatActivity {

    /**
     * Taken from the "server" extra, defaulting to 1; only 1 and 2 select a base URL in onCreate,
     * and it is also passed on to the comments and group screens.
     */
    public int serverId;
    /**
     * Base prefix for the feed, view, like and avatar requests built here; item images and videos
     * use each item's own mediaServer instead.
     */
    public String mediaServerUrl;

    /**
     * Highest adapter position bound so far; it only ever grows, so scrolling back up never counts
     * toward the next page load.
     */
    public int lastPosition;
    public int unreadCount;

    public RecyclerView messagesList;
    public FeedAdapter adapter;

    /**
     * loadedCount must exceed 59 before binding can trigger another page; loadFeed copies it into
     * lastLoadPosition when each request starts.
     */
    public int loadedCount, lastLoadPosition, pageOffset;
    /**
     * Set to true by loadFeed when a request starts; onBindViewHolder checks it so a second page
     * request is not started while one is still in flight.
     */
    public boolean loading;

    /**
     * latitude and longitude come straight from the intent and are sent as form parts; repostId is
     * normalised in onCreate so it is never null when sent.
     */
    public String userId, latitude, longitude, repostId;

    /**
     * Filled by loadBlockedUsers from the "blockuserid" preference set; stays null until that key
     * exists.
     */
    public long blockedUserIds[];
    /**
     * Filled by loadLikedMessages; onBindViewHolder scans it to paint the like button red for
     * messages the user has liked.
     */
    public int[] likedMessageIds;
    public long[] blockedGroupIds;
    public int[] followedGroupIds;

    /**
     * Static, so every instance of this activity shares one list, and it outlives a single
     * activity; onDestroy clears it so the next instance starts with an empty feed.
     */
    public static final ArrayList<FeedItem> feedItems = new ArrayList<>();

    public ProgressBar progressBar;

    /**
     * Must be assigned before loadBlockedUsers or loadLikedMessages runs, because both call
     * contains on it directly.
     */
    public SharedPreferences prefs;

    /**
     * Holds the message id from the most recent setLiked call; the request in setLiked reads it
     * back from here.
     */
    public String messageId;

    /**
     * Set by openGroupMessages; the next onResume clears it and reloads the blocked-user list,
     * since that list may have changed in the group screen.
     */
    public boolean openedGroup;

    // Для загрузки ленты
    public int loadType = 0;

    /**
     * Turned on the first time any bound item carries a video; nothing in this class sets it back
     * to false, and it gates all player handling in onResume, onPause, onBackPressed and
     * onDestroy.
     */
    public boolean hasVideo;
    /**
     * True when the last fling had a vertical velocity above 10000 pixels per second;
     * onViewAttachedToWindow skips autoplay while it is set. Upward flings have negative velocity
     * and always clear it.
     */
    public boolean fastFling;
    /**
     * Updated from the sign of dy by the scroll listener; a scroll event with dy of zero leaves
     * the previous direction in place.
     */
    public boolean scrollingDown;
    /**
     * Ensures only the first video that gets prepared starts on its own; later videos start
     * through onViewAttachedToWindow or user action.
     */
    public boolean playerStarted;

    /**
     * One volume setting for the whole feed; any holder's volume button flips it, and
     * onViewAttachedToWindow applies it to each holder as it appears.
     */
    public boolean volumeOn = true;

    /**
     * Points at the player view of the neighbour chosen in onViewAttachedToWindow and is null
     * until the first attach, which is why the lifecycle methods wrap its use in
     * NullPointerException catches.
     */
    public StyledPlayerView playerView;
    public AdRequest adRequest;
    public BannerAdView bannerAdView;

    public Toast toast;

    /**
     * playClickSound plays only while this is true; it starts false.
     */
    public boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Sample id returned by soundPool.load in onCreate and passed back to soundPool.play.
     */
    public int clickSoundId;

    /**
     * The bound position must pass this value, as well as loadedCount passing 59, before another
     * page is requested; with 60 items loaded, first binding position 32 triggers a load.
     */
    public int positionThreshold = 31;
    /**
     * Launches the comments screen so its result returns to the callback registered for it in
     * onCreate.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Holds the holder player that was started automatically first, so onPause can pause it even
     * when playerView points elsewhere.
     */
    public com.google.android.exoplayer2.x player;
    public long[] cachedUserIds;

    /**
     * Every player made in onCreateViewHolder is added here; onDestroy releases each one, since
     * holders that were never recycled would otherwise keep theirs.
     */
    private final ArrayList<b0> createdPlayers = new ArrayList<>();
    /**
     * Guards the lazy registration in onBindViewHolder so exactly one scroll listener is added to
     * the list.
     */
    private boolean scrollListenerAdded;

    public String pendingText, pendingTitle;
    public String pendingGroupId;
    public int[] pendingIds;

    /**
     * Rebuilds blockedUserIds from the preference set and refreshes every row; if the key is
     * absent the array keeps its previous value, possibly null.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> set = prefs.getStringSet("blockuserid", new HashSet<>());
            // The array is sized to the set, and the set's iteration order is arbitrary, so
            // positions in the array carry no meaning.
            blockedUserIds = new long[set.size()];
            int i = 0;
            for (String item : set) {
                // A stored entry that is not a valid long throws NumberFormatException here and
                // stops the reload part-way.
                blockedUserIds[i] = Long.parseLong(item);
                i++;
            }
            // runOnUiThread lets this method be called from a background thread; on the main
            // thread it runs the notify at once.
            runOnUiThread(() -> adapter.notifyDataSetChanged());
        }
    }

    /**
     * Same pattern as loadBlockedUsers but without notifying the adapter, so rows already on
     * screen keep their old like colour until they are bound again.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> set = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[set.size()];
            int i = 0;
            for (String item : set) {
                // Entries must parse as int; a non-numeric entry throws and leaves the array
                // partly filled.
                likedMessageIds[i] = Integer.parseInt(item);
                i++;
            }
        }
    }

    /**
     * Setup order matters: the views and adapter must exist before FeedLoader starts, since its
     * callback works with them, and both result launchers must be registered here before the
     * activity starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_list_activity);
        // Keeps the display awake while the feed is open so videos are not cut off by the screen
        // timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressBar = findViewById(R.id.progressBar);
        // Shown while the first page loads; nothing in this method hides it again.
        progressBar.setVisibility(View.VISIBLE);

        Button groupsButton = findViewById(R.id.groupsButton);

        // CommentsPrefsRunnable runs on its own thread so its work stays off the main thread
        // during startup.
        final Runnable runnable = new CommentsPrefsRunnable(1, this);
        new Thread(runnable).start();

        Intent intent = getIntent();
        // Any missing "server" extra falls back to 1, the first base URL below.
        serverId = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        repostId = intent.getStringExtra("repostid");

        // Null and empty both become "", so the repost_id form part in loadFeed always receives a
        // non-null value.
        if(repostId == null || repostId.isEmpty())
            repostId = "";

        String serverNull = getResources().getString(R.string.reg_ru);
        String serverReg = getResources().getString(R.string.x5x);
        String serverImages1 = getResources().getString(R.string.media_server_1);
        String serverImages2 = getResources().getString(R.string.media_server_2);

        // Only 1 and 2 are handled; any other server number leaves mediaServerUrl at its prior
        // value, which is null on a fresh activity.
        if (serverId == 1)
            mediaServerUrl = serverNull;
        else if (serverId == 2)
            mediaServerUrl = serverReg;

        MobileAds.initialize(this, new com.google.android.exoplayer2.mediacodec.p(6));

        String currentLang = Locale.getDefault().toString();
        currentLang.equals("ru_RU");

        MobileAds.initialize(this, new com.google.android.exoplayer2.analytics.r(4));

        adRequest = new AdRequest.Builder().build();

        // density is pixels per dp, so the margin is 11 dp rounded to the nearest pixel: at
        // density 2.0 it is 11 × 2 + 0.5 = 22.5, cast down to 22 px; at 1.5 it is 17 px.
        float scale = getResources().getDisplayMetrics().density;
        int margin =  (int) (11 * scale + 0.5f);
        LinearLayout ads_linear = findViewById(R.id.adsmain);
        ads_linear.setGravity(Gravity.CENTER_HORIZONTAL);

        // The cast assumes the ads container sits in a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ads_linear.getLayoutParams();
        params.setMargins(0, margin, 0, margin);
        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        ads_linear.addView(bannerAdView);
        ads_linear.setLayoutParams(params);

        // Reads the real screen width in pixels so the sticky banner spans the full display width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int adWidthPixels = displayMetrics.widthPixels;
        // stickySize takes this width and lets the ads SDK choose a matching height before loadAd
        // requests a creative.
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, adWidthPixels));
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBannerAdEventListener(new FeedBannerAdListener(this));

        groupsButton.setOnClickListener(new com.google.android.exoplayer2.ui.n(this, 2));

        // The list view has no adapter set in this method; the adapter object is built next and
        // passed to setAdapter in onDestroy.
        messagesList = findViewById(R.id.lvMainNew);

        adapter = new FeedAdapter(this, feedItems);
        // Turning off nested scrolling keeps fling and scroll events on this list rather than
        // passing them to any scrolling parent.
        messagesList.setNestedScrollingEnabled(false);

        // Caps vertical flings at 5000 pixels per second in either direction: for velocityY of
        // -8000 the sign is -1 and the list is re-flung at -5000. messagesList.fling sends the
        // capped value back through this listener, which then returns false so the capped fling
        // proceeds without looping.
        messagesList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only downward flings above 10000 mark fastFling; the check runs before the cap,
                // so it sees the raw velocity.
                if (velocityY > 10000)
                    fastFling = true;
                else
                    fastFling = false;

                // Limit the fling speed
                if (Math.abs(velocityY) > 5000) {
                    int flingOffset = (int)Math.signum( velocityY ) * 5000;
                    messagesList.fling(velocityX, flingOffset);
                    // Returning true tells the list this fling was handled, so the original faster
                    // fling is dropped.
                    return true;
                }

                return false;
            }
        });

        // Starts the first page with loadType still 0.
        new FeedLoader().loadFeed();

        // A pool with default attributes, used only for the short click sample loaded below.
        soundPool = new SoundPool.Builder()
                .build();

        // SoundLoadCompleteListener is told when the sample finishes loading, before which play
        // calls cannot use it.
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));

        // load decodes the raw resource asynchronously and returns the id at once; the sample is
        // usable only after loading completes.
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new d0(this));

        // The activity-result API requires registration before the activity is STARTED, so both
        // launchers are registered here; only this second one is kept and used by openComments.
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new e0(this));
    }

    /**
     * Plays the click at 12 percent volume on both channels, priority 1, with no loop and normal
     * rate, and only while soundEnabled is true.
     */
    public final void playClickSound() {
        if(soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0F);
        }
    }

    /**
     * Resumes the video held by playerView if it was paused, and reloads blocked users after a
     * visit to a group screen.
     */
    @Override
    public final void onResume() {
        super.onResume();

        com.google.android.gms.auth.api.signin.a.a(this);

        // isPlaying is checked first so an already playing video is not touched;
        // setPlayWhenReady(true) also lets a still-buffering player start once ready.
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    if (!playerView.getPlayer().isPlaying()) {
                        playerView.getPlayer().setPlayWhenReady(true);
                    }
                }
            } catch (NullPointerException ignored) {}
        }

        if (openedGroup) {
            openedGroup = false;
            // Reloading also notifies the adapter, so posts from users blocked in the group screen
            // are redrawn.
            loadBlockedUsers();
        }
    }

    /**
     * Pauses both the first auto-started player and the one playerView currently points at, since
     * these can be different players.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (hasVideo) {
            try {
                if(player != null)
                    player.pause();

                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
            } catch (NullPointerException ignored) {}
        }
    }

    /**
     * Stops and rewinds the current video before finishing so its audio does not continue while
     * the screen closes.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();

        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    // Seeking to zero after stop leaves the player at the start if it is prepared
                    // again.
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException ignored) {}
        }

        finish();
    }

    /**
     * Tears down shared and native resources: the static feed list, the current video, the sound
     * pool and every per-holder player.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (feedItems != null) {
            // Clearing the static list keeps the next instance of this activity from showing this
            // feed's posts.
            feedItems.clear();
            messagesList.setAdapter(adapter);
        }
        messagesList.setAdapter(adapter);

        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException ignored) {}
        }

        // After release the pool cannot play, so playClickSound must not be reached once the
        // activity is destroyed.
        soundPool.release();
        // Releases every player in createdPlayers, the only place in this class where players are
        // released.
        for (b0 createdPlayer : createdPlayers) {
            createdPlayer.release();
        }
    }

    /**
     * One post as shown in the feed; likeCount is the only non-final field, so it can be changed
     * in place after the item is built.
     */
    public static final class FeedItem {
        public final String userId;
        public final String authorName;
        public final String time;
        public final String text;
        /**
         * Numeric topic; getThemeName turns 1 to 17 into a label and anything else into an empty
         * string.
         */
        public final int themeId;
        /**
         * Kept as a string but must be numeric and at least three characters long, because binding
         * parses it with Integer.parseInt and takes its first three characters as a folder name.
         */
        public final String messageId;
        public int likeCount;

        public final int commentCount;
        public final int repostCount;
        /**
         * Non-zero means the post has images or video; with zero, binding skips the whole media
         * section.
         */
        public final int mediaFlag;
        /**
         * Number of media files, counting the video as one when flags contains "1"; binding
         * handles counts up to 9.
         */
        public final int imageCount;
        public final String mediaServer;
        /**
         * Digits of image positions to show blurred; loadMessageImage checks whether this string
         * contains the position number.
         */
        public final String mediaParams;
        /**
         * A value of 1 replaces the whole post with a placeholder and hides the comment, like and
         * repost buttons.
         */
        public final int reviewStatus;
        /**
         * Digits of positions that are video; "1" means the first file is a playable video, and
         * other digits put a play icon over that thumbnail.
         */
        public final String flags;

        public FeedItem(String userId, String authorName, String time, String text, int themeId, String messageId, int likeCount, int commentCount, int repostCount, int mediaFlag, int imageCount, String mediaServer, String mediaParams, int reviewStatus, String flags) {
            this.userId = userId;
            this.authorName = authorName;
            this.time = time;
            this.text = text;
            this.themeId = themeId;
            this.messageId = messageId;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.repostCount = repostCount;
            this.mediaFlag = mediaFlag;
            this.imageCount = imageCount;
            this.mediaServer = mediaServer;
            this.mediaParams = mediaParams;
            this.reviewStatus = reviewStatus;
            this.flags = flags;
        }

        public final int getImageCount() {
            return imageCount;
        }

        public final int getMediaFlag() {
            return mediaFlag;
        }
    }

    /**
     * Binds FeedItem rows and manages the per-holder players as rows attach, detach and are
     * recycled; its list is the static feedItems, passed in by onCreate.
     */
    public final class FeedAdapter extends RecyclerView.Adapter {
        /**
         * All three fields hold the same outer activity instance.
         */
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final Feed_Posts_List_Activity outer = Feed_Posts_List_Activity.this;
        public final Feed_Posts_List_Activity outerActivity = Feed_Posts_List_Activity.this;

        /**
         * The same list object the activity passes in, so changes to feedItems show here once the
         * adapter is notified.
         */
        private final List<FeedItem> items;
        private final LayoutInflater inflater;

        public FeedAdapter(Context context, ArrayList<FeedItem> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never hands a
         * holder made for one position to another; each position gets its own holder and its own
         * player.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * The id is the row position, so it changes whenever items are inserted or removed ahead
         * of a row.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Plain bag of view references; every field is filled in onCreateViewHolder, not in the
         * constructor.
         */
        public final class MessageViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout exoPlayerLinear;

            public ImageView avatarView, messageImage1, messageImage2,
                    messageImage3, messageImage4, messageImage5,
                    messageImage6, messageImage7, messageImage8, messageImage9, videoSymbol1, videoSymbol2, videoSymbol3, videoSymbol4,
                    videoSymbol5, videoSymbol6, videoSymbol7, videoSymbol8, videoSymbol9, likeButton, commentButton, repostButton;
            public LinearLayout linear1, linear2, linear3, linearVideoSymbol1, linearVideoSymbol2,
                    linearVideoSymbol3, symbol1, symbol2, symbol3, symbol4, symbol5, symbol6;

            public TextView authorView, themeTextView, messageView, timeView, nextTextButton,
                    likeCount, commentCount, repostCount;
            public Button menuButton, volumeButton, fullScreenButton;
            public StyledPlayerView playerView;
            /**
             * The holder's own player, created with the holder and tracked in createdPlayers for
             * release in onDestroy.
             */
            public b0 exoPlayer;

            public MessageViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Inflates one row and caches all its child views; with one view type per position this
         * runs once for each position bound.
         */
        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            View view = inflater.inflate(R.layout.feed_message_list_item, parent, false);
            MessageViewHolder viewHolder = new MessageViewHolder(view);

            viewHolder.linear1 = view.findViewById(R.id.linear1);
            viewHolder.linear2 = view.findViewById(R.id.linear2);
            viewHolder.linear3 = view.findViewById(R.id.linear3);
            viewHolder.exoPlayerLinear = view.findViewById(R.id.exoPlayerlinear);
            viewHolder.volumeButton = view.findViewById(R.id.buttonVolume);
            viewHolder.fullScreenButton = view.findViewById(R.id.buttonFullScreen);
            viewHolder.timeView = view.findViewById(R.id.time);
            viewHolder.authorView = view.findViewById(R.id.author);
            viewHolder.messageView = view.findViewById(R.id.message);
            viewHolder.themeTextView = view.findViewById(R.id.themeTetView);
            viewHolder.menuButton = view.findViewById(R.id.menu);
            viewHolder.nextTextButton = view.findViewById(R.id.nextTextMessageButton);

            viewHolder.avatarView = view.findViewById(R.id.ava);
            viewHolder.messageImage1 = view.findViewById(R.id.messageimage1);
            viewHolder.messageImage2 = view.findViewById(R.id.messageimage2);
            viewHolder.messageImage3 = view.findViewById(R.id.messageimage3);
            viewHolder.messageImage4 = view.findViewById(R.id.messageimage4);
            viewHolder.messageImage5 = view.findViewById(R.id.messageimage5);
            viewHolder.messageImage6 = view.findViewById(R.id.messageimage6);
            viewHolder.messageImage7 = view.findViewById(R.id.messageimage7);
            viewHolder.messageImage8 = view.findViewById(R.id.messageimage8);
            viewHolder.messageImage9 = view.findViewById(R.id.messageimage9);

            viewHolder.playerView = view.findViewById(R.id.idExoPlayerVIewMessageList);
            // Creates a player for this holder and records it so onDestroy can release it.
            viewHolder.exoPlayer = new com.google.android.exoplayer2.x.b(Feed_Posts_List_Activity.this).a();
            createdPlayers.add(viewHolder.exoPlayer);

            NativeBannerView nativeBannerView = view.findViewById(R.id.nativeBannerView);

            viewHolder.videoSymbol1 = view.findViewById(R.id.videoSymbol1);
            viewHolder.videoSymbol2 = view.findViewById(R.id.videoSymbol2);
            viewHolder.videoSymbol3 = view.findViewById(R.id.videoSymbol3);
            viewHolder.videoSymbol4 = view.findViewById(R.id.videoSymbol4);
            viewHolder.videoSymbol5 = view.findViewById(R.id.videoSymbol5);
            viewHolder.videoSymbol6 = view.findViewById(R.id.videoSymbol6);
            viewHolder.videoSymbol7 = view.findViewById(R.id.videoSymbol7);
            viewHolder.videoSymbol8 = view.findViewById(R.id.videoSymbol8);
            viewHolder.videoSymbol9 = view.findViewById(R.id.videoSymbol9);
            viewHolder.likeButton = view.findViewById(R.id.likeButton);
            viewHolder.commentButton = view.findViewById(R.id.commentButton);
            viewHolder.repostButton = view.findViewById(R.id.repostButton);
            viewHolder.likeCount = view.findViewById(R.id.likeCount);
            viewHolder.commentCount = view.findViewById(R.id.commentCount);
            viewHolder.repostCount = view.findViewById(R.id.repostCount);

            viewHolder.linearVideoSymbol1 = view.findViewById(R.id.linearVideoSymbol1);
            viewHolder.linearVideoSymbol2 = view.findViewById(R.id.linearVideoSymbol2);
            viewHolder.linearVideoSymbol3 = view.findViewById(R.id.linearVideoSymbol3);

            viewHolder.symbol1 = view.findViewById(R.id.symbol1);
            viewHolder.symbol2 = view.findViewById(R.id.symbol2);
            viewHolder.symbol3 = view.findViewById(R.id.symbol3);
            viewHolder.symbol4 = view.findViewById(R.id.symbol4);
            viewHolder.symbol5 = view.findViewById(R.id.symbol5);
            viewHolder.symbol6 = view.findViewById(R.id.symbol6);
            LinearLayout symbol7 = view.findViewById(R.id.symbol7);
            LinearLayout symbol8 = view.findViewById(R.id.symbol8);
            LinearLayout symbol9 = view.findViewById(R.id.symbol9);

            return viewHolder;
        }

        /**
         * Starts the neighbouring row's video in the scroll direction and applies the shared
         * volume to the row that just appeared.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder1) {

            MessageViewHolder holder = ((MessageViewHolder) holder1);

            // super is called after the cast so a holder of any other type fails here with
            // ClassCastException before any player work.
            super.onViewAttachedToWindow(holder);

            // Start the player of the neighbouring item in the scroll direction
            int attachedPosition;
            // Scrolling down, the new row appears at the bottom, so the row above it is the one
            // now in view; with row 10 attaching while scrolling down, row 9's player is the one
            // started.
            if (scrollingDown) {
                attachedPosition = holder.getAbsoluteAdapterPosition()-1;
            } else {
                attachedPosition = holder.getAbsoluteAdapterPosition()+1;
            }

            // findViewHolderForAdapterPosition returns null when the neighbour is not laid out,
            // for example at either end of the list; the resulting NullPointerException is caught
            // and the step is skipped.
            try {
                RecyclerView.ViewHolder vextra = messagesList.findViewHolderForAdapterPosition(attachedPosition);
                // Reassigning playerView here makes the lifecycle methods act on this neighbour's
                // player from now on.
                playerView = vextra.itemView.findViewById(R.id.idExoPlayerVIewMessageList);

                if (playerView.getPlayer() != null) {
                    if (!playerView.getPlayer().isPlaying()) {
                        // During a fast downward fling rows fly past, so autoplay is skipped.
                        if (!fastFling ) {
                            playerView.getPlayer().play();
                        }
                    }
                }
            } catch (NullPointerException ignored) {}

            // Applies the feed-wide volume setting to this row's player, keeping all rows
            // consistent after any volume button was pressed.
            if (volumeOn) {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(1f);
                }
            } else {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(0f);
                }
            }
        }

        /**
         * Pauses the row's video when it scrolls out of view; the player keeps its position and
         * buffer.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);

            MessageViewHolder holder1 = ((MessageViewHolder) holder);
            if (holder1.playerView.getPlayer() != null) {
                holder1.playerView.getPlayer().pause();
            }
        }

        /**
         * Stops the row's player when the holder goes to the recycled pool; stop keeps the player
         * attached to its view.
         */
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);

            MessageViewHolder holder1 = ((MessageViewHolder) holder);
            if (holder1.playerView.getPlayer() != null) {
                holder1.playerView.getPlayer().stop();
            }
        }

        /**
         * RecyclerView calls this untyped form; it casts and delegates to the typed overload
         * below.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((MessageViewHolder) holder, position);
        }

        /**
         * Fills one row: triggers paging, reports the view, fills text, counts and like state,
         * lays out the image slots, loads thumbnails, prepares the video and attaches click
         * listeners.
         */
        public void onBindViewHolder(MessageViewHolder holder, int position1) {

            // Only a new highest position can trigger paging. Trace: loadedCount 60, lastPosition
            // reaches 32, loading false, so loadType goes 0 to 1 and a FeedLoader starts; nothing
            // in this method changes positionThreshold.
            if (holder.getAbsoluteAdapterPosition() > lastPosition) {
                lastPosition = holder.getAbsoluteAdapterPosition();

                if ( loadedCount > 59 && lastPosition > positionThreshold && !loading) {
                    if (loadType == 0) {
                        // The first extra page uses loadType 1; every later page uses 2.
                        loadType = 1;
                    } else {
                        loadType = 2;
                    }
                    new FeedLoader().loadFeed();
                }
            }


            // The listener is added on the first bind, once the list is set up, and the flag keeps
            // it from being added again.
            if (!scrollListenerAdded) {
                scrollListenerAdded = true;
                messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (dy > 0) {
                            //Scrolled Downwards
                            scrollingDown = true;
                        } else if (dy < 0) {
                            //Scrolled Upwards
                            scrollingDown = false;
                        }
                    }
                });
            }

            // position1 indexes the shared list directly, so it must be below items.size().
            FeedItem item = items.get(position1);

            // Report the view of the message to the server
            new LoadMessageTask(Feed_Posts_List_Activity.this).execute(item.messageId);

            if (position1 % 5 == 0 && position1 < 46) {
                ArrayList<FeedItem> list = feedItems;
            }

            TextView messageView = holder.messageView;

            ImageView image1 = holder.messageImage1;
            ImageView image2 = holder.messageImage2;
            ImageView image3 = holder.messageImage3;

            ImageView image4 = holder.messageImage4;
            ImageView image5 = holder.messageImage5;
            ImageView image6 = holder.messageImage6;
            ImageView image7 = holder.messageImage7;
            ImageView image8 = holder.messageImage8;
            ImageView image9 = holder.messageImage9;

            LinearLayout symbol1 = holder.symbol1;
            LinearLayout symbol2 = holder.symbol2;
            LinearLayout symbol3 = holder.symbol3;
            LinearLayout symbol4 = holder.symbol4;
            LinearLayout symbol5 = holder.symbol5;
            LinearLayout symbol6 = holder.symbol6;

            ImageView likeButton = holder.likeButton;

            // Any reviewStatus other than 1 shows the post normally; 1 goes to the placeholder
            // branch at the end.
            if (item.reviewStatus != 1) {
                holder.timeView.setText(item.time);
                holder.authorView.setText(item.authorName);

                // An empty label leaves themeTextView in the state the layout gave it.
                String tm = getThemeName(item.themeId);

                if (!tm.equals("")) {
                    holder.themeTextView.setVisibility(View.VISIBLE);
                    holder.themeTextView.setText(tm);
                }

                // Long texts are cut to their first 100 characters plus "..." and shown at 18 sp
                // with the "next" button; a 150-character text shows 100 characters. Texts of 1 to
                // 100 characters show whole at 20 sp, and an empty text leaves the view untouched.
                if (item.text.length() > 100) {
                    holder.nextTextButton.setVisibility(View.VISIBLE);
                    messageView.setText(item.text.substring(0, 100) + "...");
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else if (item.text.length() != 0){
                    messageView.setText(item.text);
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }

                holder.nextTextButton.setOnClickListener(new com.yandex.div.core.view2.divs.g(this, 1, item));

                // Zero counts leave the count views with whatever text the layout has, so no "0"
                // is shown.
                if (item.commentCount != 0) {
                    holder.commentCount.setText(String.valueOf(item.commentCount));
                }

                if (item.repostCount != 0) {
                    holder.repostCount.setText(String.valueOf(item.repostCount));
                }

                // The liked check only runs for posts with at least one like; parseInt throws if
                // messageId is not numeric.
                if (item.likeCount != 0) {
                    holder.likeCount.setText(String.valueOf(item.likeCount));

                    int messageId_int = Integer.parseInt(item.messageId);

                    if (likedMessageIds != null) {
                        // Linear scan of the liked ids; the first match paints the button and
                        // count red and stops the scan.
                        for (int likedMessageId : likedMessageIds) {
                            if (likedMessageId == messageId_int) {
                                likeButton.setImageResource(R.drawable.like_red);
                                holder.likeCount.setTextColor(getResources().getColor(R.color.colorLikeRed));
                                break;
                            }
                        }
                    }
                }

                // The avatar file is named after the author's user id: userId "42" gives
                // mediaServerUrl + "images/groups/avatars/small/42.jpg".
                String url = mediaServerUrl + "images/groups/avatars/small/" + item.userId + ".jpg";

                loadAvatar(holder.avatarView, url, item.userId, item.authorName);

                // Posts with mediaFlag 0 skip all slot sizing, thumbnail loading and video setup.
                if (item.getMediaFlag() != 0) {

                    // Отображаем все фото и видео если одно из видео, то добавляем иконку плэй в отображаемых картинках
                    if (item.flags.contains("1")) {

                        // With a video, the first media file plays in the player, so N files leave
                        // N - 1 thumbnails; the video cases for 2, 3, 4, 5, 6 and 8 set the same
                        // sizes as the no-video cases for 1, 2, 3, 4, 5 and 7.
                        if (item.getImageCount() == 2) {
                            final int dpHeight = 384;
                            // applyDimension converts dp to pixels with the display density: 384
                            // dp at density 2.0 gives 768 px, and 191 dp gives 382 px.
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                            // Width is set equal to height so each slot is square, matching the
                            // square crop applied when thumbnails load.
                            image1.getLayoutParams().height = height;
                            image1.getLayoutParams().width = height;
                            // requestLayout is needed because changing layout params in place does
                            // not trigger a new layout pass.
                            image1.requestLayout();

                            symbol1.getLayoutParams().height = height;
                            symbol1.getLayoutParams().width = height;
                            symbol1.requestLayout();

                            // A single large thumbnail takes the first row, so the other two
                            // first-row slots are removed from layout.
                            symbol2.setVisibility(View.GONE);
                            symbol3.setVisibility(View.GONE);
                        }
                        else if (item.getImageCount() == 3) {
                            final int dpHeight = 191;
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                            image1.getLayoutParams().height = height;
                            image1.getLayoutParams().width = height;

                            image2.getLayoutParams().height = height;
                            image2.getLayoutParams().width = height;

                            image1.requestLayout();
                            image2.requestLayout();

                            symbol1.getLayoutParams().height = height;
                            symbol1.getLayoutParams().width = height;
                            symbol2.getLayoutParams().height = height;
                            symbol2.getLayoutParams().width = height;

                            symbol1.requestLayout();
                            symbol2.requestLayout();

                            symbol3.setVisibility(View.GONE);
                        }
                        else if (item.getImageCount() == 4) {
                            // Three thumbnails: one 384 dp slot in the first row and two 191 dp
                            // slots, image4 and image5, in the second.
                            final int dpHeight = 384;
                            int height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());
                            final int dpHeight2 = 191;
                            int height2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight2, getResources().getDisplayMetrics());

                            image1.getLayoutParams().height = height1;
                            image1.getLayoutParams().width = height1;
                            image1.requestLayout();

                            image4.getLayoutParams().height = height2;
                            image4.getLayoutParams().width = height2;
                            image4.requestLayout();

                            image5.getLayoutParams().height = height2;
                            image5.getLayoutParams().width = height2;
                            image5.requestLayout();

                            symbol1.getLayoutParams().height = height1;
                            symbol1.getLayoutParams().width = height1;
                            symbol1.requestLayout();

                            symbol4.getLayoutParams().height = height2;
                            symbol4.getLayoutParams().width = height2;
                            symbol4.requestLayout();

                            symbol5.getLayoutParams().height = height2;
                            symbol5.getLayoutParams().width = height2;
                            symbol5.requestLayout();

                            symbol2.setVisibility(View.GONE);
                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        }
                        else if (item.getImageCount() == 5) {
                            final int dpHeight = 191;
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                            image1.getLayoutParams().height = height;
                            image1.getLayoutParams().width = height;
                            image1.requestLayout();

                            image2.getLayoutParams().height = height;
                            image2.getLayoutParams().width = height;
                            image2.requestLayout();

                            image4.getLayoutParams().height = height;
                            image4.getLayoutParams().width = height;
                            image4.requestLayout();

                            image5.getLayoutParams().height = height;
                            image5.getLayoutParams().width = height;
                            image5.requestLayout();

                            symbol1.getLayoutParams().height = height;
                            symbol1.getLayoutParams().width = height;
                            symbol1.requestLayout();

                            symbol2.getLayoutParams().height = height;
                            symbol2.getLayoutParams().width = height;
                            symbol2.requestLayout();

                            symbol4.getLayoutParams().height = height;
                            symbol4.getLayoutParams().width = height;
                            symbol4.requestLayout();

                            symbol5.getLayoutParams().height = height;
                            symbol5.getLayoutParams().width = height;
                            symbol5.requestLayout();

                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        }
                        else if (item.getImageCount() == 6) {
                            // Five thumbnails: only the first two slots are resized to 191 dp; the
                            // other slots keep their sizes from the layout.
                            final int dpHeight = 191;
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                            image1.getLayoutParams().height = height;
                            image1.getLayoutParams().width = height;
                            image1.requestLayout();

                            image2.getLayoutParams().height = height;
                            image2.getLayoutParams().width = height;
                            image2.requestLayout();

                            symbol1.getLayoutParams().height = height;
                            symbol1.getLayoutParams().width = height;
                            symbol1.requestLayout();

                            symbol2.getLayoutParams().height = height;
                            symbol2.getLayoutParams().width = height;
                            symbol2.requestLayout();

                            symbol3.setVisibility(View.GONE);
                        }
                        else if (item.getImageCount() == 8) {
                            final int dpHeight = 191;
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                            image1.getLayoutParams().height = height;
                            image1.getLayoutParams().width = height;
                            image1.requestLayout();

                            image2.getLayoutParams().height = height;
                            image2.getLayoutParams().width = height;
                            image2.requestLayout();

                            image4.getLayoutParams().height = height;
                            image4.getLayoutParams().width = height;
                            image4.requestLayout();

                            image5.getLayoutParams().height = height;
                            image5.getLayoutParams().width = height;
                            image5.requestLayout();

                            symbol1.getLayoutParams().height = height;
                            symbol1.getLayoutParams().width = height;
                            symbol1.requestLayout();

                            symbol2.getLayoutParams().height = height;
                            symbol2.getLayoutParams().width = height;
                            symbol2.requestLayout();

                            symbol4.getLayoutParams().height = height;
                            symbol4.getLayoutParams().width = height;
                            symbol4.requestLayout();

                            symbol5.getLayoutParams().height = height;
                            symbol5.getLayoutParams().width = height;
                            symbol5.requestLayout();

                            symbol3.setVisibility(View.GONE);
                            symbol6.setVisibility(View.GONE);
                        }
                    }
                    else if (item.getImageCount() == 1) {
                        final int dpHeight = 384;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;
                        image1.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol1.requestLayout();

                        symbol2.setVisibility(View.GONE);
                        symbol3.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 2) {
                        // Two thumbnails share the first row at 191 dp each, and the third
                        // first-row slot is removed.
                        final int dpHeight = 191;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;

                        image2.getLayoutParams().height = height;
                        image2.getLayoutParams().width = height;

                        image1.requestLayout();
                        image2.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol2.getLayoutParams().height = height;
                        symbol2.getLayoutParams().width = height;

                        symbol1.requestLayout();
                        symbol2.requestLayout();

                        symbol3.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 3) {
                        final int dpHeight = 384;
                        int height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());
                        final int dpHeight2 = 191;
                        int height2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight2, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height1;
                        image1.getLayoutParams().width = height1;
                        image1.requestLayout();

                        image4.getLayoutParams().height = height2;
                        image4.getLayoutParams().width = height2;
                        image4.requestLayout();

                        image5.getLayoutParams().height = height2;
                        image5.getLayoutParams().width = height2;
                        image5.requestLayout();

                        symbol1.getLayoutParams().height = height1;
                        symbol1.getLayoutParams().width = height1;
                        symbol1.requestLayout();

                        symbol4.getLayoutParams().height = height2;
                        symbol4.getLayoutParams().width = height2;
                        symbol4.requestLayout();

                        symbol5.getLayoutParams().height = height2;
                        symbol5.getLayoutParams().width = height2;
                        symbol5.requestLayout();

                        symbol2.setVisibility(View.GONE);
                        symbol3.setVisibility(View.GONE);
                        symbol6.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 4) {
                        // Four thumbnails form a 2 by 2 grid of 191 dp slots, image1, image2,
                        // image4 and image5, with the third slot of each row removed.
                        final int dpHeight = 191;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;
                        image1.requestLayout();

                        image2.getLayoutParams().height = height;
                        image2.getLayoutParams().width = height;
                        image2.requestLayout();

                        image4.getLayoutParams().height = height;
                        image4.getLayoutParams().width = height;
                        image4.requestLayout();

                        image5.getLayoutParams().height = height;
                        image5.getLayoutParams().width = height;
                        image5.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol1.requestLayout();

                        symbol2.getLayoutParams().height = height;
                        symbol2.getLayoutParams().width = height;
                        symbol2.requestLayout();

                        symbol4.getLayoutParams().height = height;
                        symbol4.getLayoutParams().width = height;
                        symbol4.requestLayout();

                        symbol5.getLayoutParams().height = height;
                        symbol5.getLayoutParams().width = height;
                        symbol5.requestLayout();

                        symbol3.setVisibility(View.GONE);
                        symbol6.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 5) {
                        final int dpHeight = 191;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;
                        image1.requestLayout();

                        image2.getLayoutParams().height = height;
                        image2.getLayoutParams().width = height;
                        image2.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol1.requestLayout();

                        symbol2.getLayoutParams().height = height;
                        symbol2.getLayoutParams().width = height;
                        symbol2.requestLayout();

                        symbol3.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 7) {
                        final int dpHeight = 191;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;
                        image1.requestLayout();

                        image2.getLayoutParams().height = height;
                        image2.getLayoutParams().width = height;
                        image2.requestLayout();

                        image4.getLayoutParams().height = height;
                        image4.getLayoutParams().width = height;
                        image4.requestLayout();

                        image5.getLayoutParams().height = height;
                        image5.getLayoutParams().width = height;
                        image5.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol1.requestLayout();

                        symbol2.getLayoutParams().height = height;
                        symbol2.getLayoutParams().width = height;
                        symbol2.requestLayout();

                        symbol4.getLayoutParams().height = height;
                        symbol4.getLayoutParams().width = height;
                        symbol4.requestLayout();

                        symbol5.getLayoutParams().height = height;
                        symbol5.getLayoutParams().width = height;
                        symbol5.requestLayout();

                        symbol3.setVisibility(View.GONE);
                        symbol6.setVisibility(View.GONE);
                    }
                    else if (item.getImageCount() == 8) {
                        final int dpHeight = 191;
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, getResources().getDisplayMetrics());

                        image1.getLayoutParams().height = height;
                        image1.getLayoutParams().width = height;
                        image1.requestLayout();

                        image2.getLayoutParams().height = height;
                        image2.getLayoutParams().width = height;
                        image2.requestLayout();

                        symbol1.getLayoutParams().height = height;
                        symbol1.getLayoutParams().width = height;
                        symbol1.requestLayout();

                        symbol2.getLayoutParams().height = height;
                        symbol2.getLayoutParams().width = height;
                        symbol2.requestLayout();

                        symbol3.setVisibility(View.GONE);
                    }

                    // Without a video any image shows the first row; with a video and only one
                    // file, that file is the video, so no thumbnail row is shown.
                    if(item.getImageCount() > 0) {
                        if (item.flags.contains("1")) {

                            if (item.imageCount != 1) {
                                holder.linear1.setVisibility(View.VISIBLE);
                                holder.linearVideoSymbol1.setVisibility(View.VISIBLE);
                            }

                        } else {
                            holder.linear1.setVisibility(View.VISIBLE);
                            holder.linearVideoSymbol1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Row thresholds move up by one when a video takes the first file: the second
                    // row appears above 3 files instead of above 2, and the third above 7 instead
                    // of above 6.
                    if (item.flags.contains("1")) {

                        if (item.getImageCount() > 3) {
                            holder.linear2.setVisibility(View.VISIBLE);
                            holder.linearVideoSymbol2.setVisibility(View.VISIBLE);
                        }

                        if (item.getImageCount() > 7) {
                            holder.linear3.setVisibility(View.VISIBLE);
                            holder.linearVideoSymbol3.setVisibility(View.VISIBLE);
                        }

                    } else {

                        if (item.getImageCount() > 2) {
                            holder.linear2.setVisibility(View.VISIBLE);
                            holder.linearVideoSymbol2.setVisibility(View.VISIBLE);
                        }

                        if (item.getImageCount() > 6) {
                            holder.linear3.setVisibility(View.VISIBLE);
                            holder.linearVideoSymbol3.setVisibility(View.VISIBLE);
                        }

                    }

                    // With a video the thumbnail positions start at 2, since position 1 is the
                    // video file; for 4 files image1, image4 and image5 get positions 2, 3 and 4.
                    if (item.flags.contains("1")) {
                        if (item.getImageCount() == 2) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 3) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 4) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 5) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 6) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 7) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image3, holder.videoSymbol3, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 8) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image7, holder.videoSymbol7, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image8, holder.videoSymbol8, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                            loadMessageImage(image9, holder.videoSymbol9, item.mediaServer, item.messageId, 8, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 9) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image7, holder.videoSymbol7, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                            loadMessageImage(image8, holder.videoSymbol8, item.mediaServer, item.messageId, 8, item.mediaParams, item.flags);
                            loadMessageImage(image9, holder.videoSymbol9, item.mediaServer, item.messageId, 9, item.mediaParams, item.flags);
                        }
                    } else {
                        // Without a video positions start at 1 and slots fill rows unevenly; for 3
                        // images, image1 gets position 1 and the second row's image4 and image5
                        // get positions 2 and 3.
                        if (item.getImageCount() == 1) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 2) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 3) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 4) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 5) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 6) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image3, holder.videoSymbol3, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 7) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image7, holder.videoSymbol7, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image8, holder.videoSymbol8, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image9, holder.videoSymbol9, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 8) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image7, holder.videoSymbol7, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image8, holder.videoSymbol8, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                            loadMessageImage(image9, holder.videoSymbol9, item.mediaServer, item.messageId, 8, item.mediaParams, item.flags);
                        }
                        else if (item.getImageCount() == 9) {
                            loadMessageImage(image1, holder.videoSymbol1, item.mediaServer, item.messageId, 1, item.mediaParams, item.flags);
                            loadMessageImage(image2, holder.videoSymbol2, item.mediaServer, item.messageId, 2, item.mediaParams, item.flags);
                            loadMessageImage(image3, holder.videoSymbol3, item.mediaServer, item.messageId, 3, item.mediaParams, item.flags);
                            loadMessageImage(image4, holder.videoSymbol4, item.mediaServer, item.messageId, 4, item.mediaParams, item.flags);
                            loadMessageImage(image5, holder.videoSymbol5, item.mediaServer, item.messageId, 5, item.mediaParams, item.flags);
                            loadMessageImage(image6, holder.videoSymbol6, item.mediaServer, item.messageId, 6, item.mediaParams, item.flags);
                            loadMessageImage(image7, holder.videoSymbol7, item.mediaServer, item.messageId, 7, item.mediaParams, item.flags);
                            loadMessageImage(image8, holder.videoSymbol8, item.mediaServer, item.messageId, 8, item.mediaParams, item.flags);
                            loadMessageImage(image9, holder.videoSymbol9, item.mediaServer, item.messageId, 9, item.mediaParams, item.flags);
                        }
                    }

                    //Video
                    if (item.flags.contains("1")) {
                        // Shows the player area and flags the activity so its lifecycle methods
                        // start handling playback.
                        holder.exoPlayerLinear.setVisibility(View.VISIBLE);
                        hasVideo = true;

                        // A holder's player view is attached only once; later binds of the same
                        // holder find a player already set and skip preparing the video again.
                        if (holder.playerView.getPlayer() == null) {
                            holder.playerView.setPlayer(holder.exoPlayer);
                            // RESIZE_MODE_ZOOM
                            holder.playerView.setResizeMode(4);

                            // Videos sit in a folder named after the first three characters of the
                            // message id: messageId "123456" gives mediaServer +
                            // "videos/groups/messages/123/123456_1.mp4". Ids shorter than three
                            // characters throw StringIndexOutOfBoundsException.
                            String folderMessageId = item.messageId.substring(0, 3);

                            String videoUrl = item.mediaServer + "videos/groups/messages/" + folderMessageId + "/" + item.messageId + "_1.mp4";
                            holder.exoPlayer.b0(u0.a(videoUrl));

                            // prepare starts loading the media; the video can play only once
                            // enough of it has buffered.
                            holder.exoPlayer.prepare();

                            // Only the first prepared video starts playing automatically
                            if(!playerStarted) {
                                playerStarted = true;
                                // Recording the started player lets onPause pause it directly.
                                player = holder.exoPlayer;
                                holder.exoPlayer.play();
                            }

                            // Keeps the playback controls hidden until the user touches the video.
                            holder.playerView.setControllerAutoShow(false);

                            // FeedPlaybackStateListener receives this holder so it can act on this
                            // row's views.
                            holder.exoPlayer.x(new FeedPlaybackStateListener(holder));
                        }
                    }
                }
            } else {
                // The placeholder keeps the rest of the row as laid out and removes the three
                // action buttons from layout.
                messageView.setText(getResources().getString(R.string.text_this_message_is_review));
                holder.commentButton.setVisibility(View.GONE);
                holder.likeButton.setVisibility(View.GONE);
                holder.repostButton.setVisibility(View.GONE);
            }

            // Flips the shared volumeOn flag but changes only this row's player at once; other
            // rows pick up the new setting when they next attach.
            holder.volumeButton.setOnClickListener(v -> {
                if (!volumeOn) {
                    volumeOn = true;
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    if (holder.playerView.getPlayer() != null) {
                        holder.playerView.getPlayer().setVolume(1f);
                    }
                } else {
                    volumeOn = false;
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    if (holder.playerView.getPlayer() != null) {
                        holder.playerView.getPlayer().setVolume(0f);
                    }
                }
            });

            holder.fullScreenButton.setOnClickListener(new ReportClickListener(this, item));

            // Every one of the nine image slots gets a listener bound to this item, whether or not
            // the slot is visible; the set of listeners differs for posts with and without a
            // video.
            if (item.flags.contains("1")) {
                image1.setOnClickListener(new ActionTwoClickListener(this, item));
                image2.setOnClickListener(new ActionThreeClickListener(this, item));
                holder.messageImage3.setOnClickListener(new ActionFourClickListener(this, item));
                image4.setOnClickListener(new ActionDispatchClickListener(this, item));
                image5.setOnClickListener(new PostActionClickListener(this, item));
                holder.messageImage6.setOnClickListener(new PostAltActionClickListener(this, item));
                holder.messageImage7.setOnClickListener(new FeedMenuClickListener(this, 0, item));
                holder.messageImage8.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.o(this, 2, item));
                holder.messageImage9.setOnClickListener(new FeedMenuAltClickListener(this, 0, item));
            } else {
                image1.setOnClickListener(new PostFirstOptionClickListener(this, item));
                image2.setOnClickListener(new PostSecondOptionClickListener(this, item));
                holder.messageImage3.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.q(this, 1, item));
                image4.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.s(this, 1, item));
                image5.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.u(this, 1, item));
                holder.messageImage6.setOnClickListener(new PostBoundedClickListener(this, item));
                holder.messageImage7.setOnClickListener(new FeedItemClickListener(this, 0, item));
                holder.messageImage8.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.MultiActionClickListener(this, 1, item));
                holder.messageImage9.setOnClickListener(new MessageActionClickListener(this, item));
            }

            // Avatar, author name and time each get their own listener for the same item.
            holder.avatarView.setOnClickListener(new UserAvatarClickListener(this, item));
            holder.authorView.setOnClickListener(new UserNameClickListener(this, item));
            holder.timeView.setOnClickListener(new UserProfileClickListener(this, item));
            holder.menuButton.setOnClickListener(new BlockUserClickListener(this, item));

            // LikeClickListener receives the holder as well as the item, so it can reach this
            // row's like views.
            likeButton.setOnClickListener(new LikeClickListener(this, item, holder));

            holder.commentButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.k(this, 1, item));
            holder.commentCount.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.m(this, 1, item));

            messageView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.a(this, 1, item));
            // Comment button, comment count, message text and repost button are wired last, after
            // all the content above is filled.
            holder.repostButton.setOnClickListener(new RepostClickListener(this, item));
        }
    }

    /**
     * Requests one page of the feed; a new FeedLoader is built for each page, so each request uses
     * a fresh OkHttpClient.
     */
    public final class FeedLoader {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        /**
         * Marks the activity as loading, sends device id, location, repost id and language as a
         * multipart form, and hands the asynchronous reply to PostsLoadCallback.
         */
        public void loadFeed() {
            Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
            // Remembers how many items existed when this page was requested.
            activity.lastLoadPosition = activity.loadedCount;
            // Set before the request is sent, so a bind that happens while it is in flight does
            // not start another page.
            activity.loading = true;

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // The user id sent is the device code from DeviceInfo, the same value getUserId
            // returns.
            formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(activity.getContentResolver()));
            formBuilder.addFormDataPart("user_lat", activity.latitude);
            formBuilder.addFormDataPart("user_lon", activity.longitude);
            formBuilder.addFormDataPart("repost_id", activity.repostId);
            String language = Locale.getDefault().getLanguage();
            // When the default locale has an empty language code, the three-letter ISO language is
            // sent instead.
            formBuilder.addFormDataPart("user_lang", language.equals("") ? Locale.getDefault().getISO3Language() : language);
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl, "feed/load_feed.php", requestBuilder);
            // The multipart body is sent with POST.
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();

            // enqueue runs the request on OkHttp's background threads and reports to
            // PostsLoadCallback, which receives this loader.
            com.caverock.androidsvg.j.b(httpClient, httpClient, request).enqueue(new PostsLoadCallback(this));
        }
    }

    /**
     * Pairs the outer activity with its own OkHttpClient.
     */
    public final class HttpHolder {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    }

    /**
     * Loads a round-cropped avatar asynchronously through Picasso's shared instance;
     * AvatarPlaceholderCallback gets the view, file name and author name to handle the result.
     */
    public void loadAvatar(ImageView iv, String url, String fileName, String authorName) {
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(url);
        request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
        request.into(iv, new AvatarPlaceholderCallback(this, iv, fileName, authorName));
    }

    /**
     * Reports one message as viewed; the reply text is returned from doInBackground and not used
     * further here.
     */
    public static final class LoadMessageTask extends AsyncTask<String, String, String> {

        public final WeakReference<Feed_Posts_List_Activity> activityReference;

        // only retain a weak reference to the activity
        public LoadMessageTask(Feed_Posts_List_Activity context) {
            // A weak reference lets the activity be garbage collected while the request is still
            // running.
            activityReference = new WeakReference<>(context);
        }

        /**
         * Only the first id passed to execute is used, so at least one must be given; it returns
         * the reply body, or "" when the activity is gone or finishing, the request fails, or
         * there is no body.
         */
        @Override
        public final String doInBackground(String... messageId) {

            String resp = "";

            Feed_Posts_List_Activity activity = activityReference.get();

            // Skips the request entirely once the activity is finishing, since its base URL and
            // state are being torn down.
            if (activity != null && ! activity.isFinishing()) {
                okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

                okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
                formBuilder.add("message_id", messageId[0]);

                okhttp3.FormBody formBody = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl, "groups/messages/view_message.php", requestBuilder);
                requestBuilder.method("POST", formBody);

                okhttp3.Request request = requestBuilder.build();

                try {
                    // execute blocks this background thread until the server answers or the call
                    // fails.
                    okhttp3.Response response = httpClient.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        // A failed status closes the response before throwing so its connection is
                        // freed; the IOException is caught below.
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string reads the whole body and closes it.
                        resp = body.string();
                    }
                } catch(IOException e){
                    e.printStackTrace();
                }
            }

            return resp;
        }
    }

    /**
     * Maps topic ids 1 to 17 to their label strings; every other id, including 0 and negatives,
     * gives "", which binding treats as "no label".
     */
    public String getThemeName(int themeId) {
        String tm = "";
        switch (themeId) {
            case 1: {
                tm = getResources().getString(R.string.theme_1_police);
                break;
            }

            case 2: {
                tm = getResources().getString(R.string.theme_2_radar);
                break;
            }

            case 3: {
                tm = getResources().getString(R.string.theme_3_crash);
                break;
            }

            case 4: {
                tm = getResources().getString(R.string.theme_4_danger);
                break;
            }

            case 5: {
                tm = getResources().getString(R.string.theme_5_repair);
                break;
            }

            case 6: {
                tm = getResources().getString(R.string.theme_6_closed);
                break;
            }

            case 7: {
                tm = getResources().getString(R.string.theme_7_weather);
                break;
            }

            case 8: {
                tm = getResources().getString(R.string.theme_8_help);
                break;
            }

            case 9: {
                tm = getResources().getString(R.string.theme_9_how);
                break;
            }

            case 10: {
                tm = getResources().getString(R.string.theme_10_conflict);
                break;
            }

            case 11: {
                tm = getResources().getString(R.string.theme_11_humor);
                break;
            }

            case 12: {
                tm = getResources().getString(R.string.theme_12_question);
                break;
            }

            case 13: {
                tm = getResources().getString(R.string.theme_13_search_witness);
                break;
            }

            case 14: {
                tm = getResources().getString(R.string.theme_14_buy_sell);
                break;
            }

            case 15: {
                tm = getResources().getString(R.string.theme_15_lost);
                break;
            }

            case 16: {
                tm = getResources().getString(R.string.theme_16_offtop);
                break;
            }

            case 17: {
                tm = getResources().getString(R.string.theme_17_ads);
                break;
            }
        }

        return tm;
    }

    /**
     * Shows one thumbnail slot for media file number position: it makes the slot visible, adds the
     * play icon if flags contains that digit, and loads a square 500 px thumbnail, blurred if
     * imageflags contains the digit. The mediaServerUrl parameter hides the field, and callers
     * pass item.mediaServer.
     */
    public void loadMessageImage(ImageView view, ImageView videoView, String mediaServerUrl, String messageId, int position, String imageflags, String flags) {

        view.setVisibility(View.VISIBLE);

        // A plain contains check works because positions run 1 to 9, one digit each; flags "135"
        // marks positions 1, 3 and 5 as video. The icon is only ever shown here, never hidden.
        if (flags.contains(String.valueOf(position))) {
            videoView.setVisibility(View.VISIBLE);
        }

        String imageUrlPart = androidx.appcompat.view.menu.s.b(position, "_");

        // The same three-character folder rule as the video URL; message ids shorter than three
        // characters throw here.
        String folderMessageId = messageId.substring(0, 3);

        // Both branches load the same file; the first adds a blur after the square crop, so marked
        // images still show their layout but not their content.
        if (imageflags.contains(String.valueOf(position))) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                    .load(mediaServerUrl + "images/groups/messages/small/" + folderMessageId + "/" + messageId + imageUrlPart + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this));
            // A width of 0 tells Picasso to scale the width to keep the aspect ratio while the
            // height becomes 500 px.
            request.resize(0, 500);
            request.into(view, null);
        }
        else {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                    .load(mediaServerUrl + "images/groups/messages/small/" + folderMessageId + "/" + messageId + imageUrlPart + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            request.resize(0, 500);
            request.into(view, new com.abedelazizshe.lightcompressorlibrary.utils.b());
        }
    }

    // action == 1 sends a like, any other value removes it
    public void setLiked(int action, String messageId) {
        // The id is stored on the activity before either request is built, and both requests read
        // it back from the field.
        this.messageId = messageId;

        if (action == 1) {
            // Each call builds its own client and fires the request asynchronously;
            // EmptyResponseCallback receives the reply, and neither likedMessageIds nor the
            // preferences are changed here.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
            formBuilder.addFormDataPart("message_id", this.messageId);

            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), mediaServerUrl, "groups/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();

            httpClient.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());

        } else {
            // Identical to the like branch except that the form goes to unlike_message.php.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
            formBuilder.addFormDataPart("message_id", this.messageId);

            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), mediaServerUrl, "groups/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();

            httpClient.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
        }
    }

    /**
     * Opens the comments for one message through resultLauncher so its result comes back to the
     * callback registered in onCreate; adminid is passed explicitly as null.
     */
    public void openComments(String messageId) {

        playClickSound();

        Intent next_text_activity = new Intent(this, Group_Comments_List_Activity.class);
        next_text_activity.putExtra("server", serverId);
        next_text_activity.putExtra("messageid", messageId);
        next_text_activity.putExtra("adminid", (String) null);

        resultLauncher.launch(next_text_activity);
    }

    /**
     * Setting openedGroup makes the next onResume reload blocked users, since the group screen can
     * change them.
     */
    public void openGroupMessages(String groupId) {
        playClickSound();

        openedGroup = true;
        Intent next_text_activity = new Intent(this, Group_Messages_List_Activity.class);
        next_text_activity.putExtra("groupid", groupId);
        next_text_activity.putExtra("server", serverId);

        startActivity(next_text_activity);
    }

    /**
     * Opens a viewer for one media file of a message, passing the file number, total count, blur
     * and video markers and the media server for that post.
     */
    public void openGroupContent(String messageId, int position, int allcount, String blurstatus, String mediaserver, String videostatus) {
        playClickSound();

        Intent receipt_activity = new Intent(this, Group_Open_Content_Activity.class);
        receipt_activity.putExtra("messageid", messageId);
        receipt_activity.putExtra("nowpos", position);
        receipt_activity.putExtra("allcount", allcount);
        receipt_activity.putExtra("blurstatus", blurstatus);
        receipt_activity.putExtra("videostatus", videostatus);
        receipt_activity.putExtra("mediaserver", mediaserver);

        startActivity(receipt_activity);
    }

    // The listeners call these in static form, with the activity first.
    public static void openGroupContent(Feed_Posts_List_Activity activity, String messageId, int position, int allcount, String blurstatus, String mediaserver, String videostatus) {
        activity.openGroupContent(messageId, position, allcount, blurstatus, mediaserver, videostatus);
    }

    public static void openGroupMessages(Feed_Posts_List_Activity activity, String groupId) {
        activity.openGroupMessages(groupId);
    }

    public static void openComments(Feed_Posts_List_Activity activity, String messageId) {
        activity.openComments(messageId);
    }

    public static void setLiked(Feed_Posts_List_Activity activity, int action, String messageId) {
        activity.setLiked(action, messageId);
    }

    /**
     * Returns the same device code sent as user_id in the feed and like requests.
     */
    public String getUserId() {
        return DeviceInfo.getAltDeviceCode(getContentResolver());
    }

}
