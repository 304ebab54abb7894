/*
 * A full-screen pager over a message's media, where each page is either a video played with
 * ExoPlayer or an image loaded with Picasso, and can be blurred. onCreate builds one URL per page
 * from the message id and media server, then sets up the ViewPager2 adapter and a page counter.
 * videoStatus and blurStatus mark pages by containing their 1-based number as text. Each player
 * created while binding is kept in builtPlayers and released in onDestroy. The player and
 * playerView fields follow the latest video page, and onPause, onDestroy and back press stop
 * playback through them.
 */
package tat.example.ildar.seer.groups;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.yandex.mobile.ads.impl.A1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tat.example.ildar.seer.R;

public class Group_Open_Content_Activity extends androidx.appcompat.app.AppCompatActivity {

        /**
         * A page at index p is a video when this text contains p+1. Matching is by substring, so
         * "12" matches pages 1, 2 and 12.
         */
        public String videoStatus;

    @Override
    public void onPause() {

        super.onPause();

        // videoShown is set in the same binding branch that sets playerView, so once it is true
        // playerView is non-null. The second block stops whatever player the latest video view
        // holds, which can differ from the player field.
        if (videoShown) {

            if (player!=null) {
                player.u(false);
                player.stop();
                player.b(5, 0L);


            }

            if (playerView.getPlayer()!=null) {

                playerView.getPlayer().setPlayWhenReady(false);
                playerView.getPlayer().stop();
                playerView.getPlayer().seekTo(0L);



            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoShown) {

            if (player!=null) {
                player.u(false);
                player.stop();
                player.b(5, 0L);


            }

            if (playerView.getPlayer()!=null) {

                playerView.getPlayer().setPlayWhenReady(false);
                playerView.getPlayer().stop();
                playerView.getPlayer().seekTo(0L);



            }

        }
        // Releases every player still tracked, including ones on pages no longer visible, then
        // empties the list.
        for (com.google.android.exoplayer2.b0 builtPlayer : builtPlayers) {
            builtPlayer.release();
        }
        builtPlayers.clear();
        soundPool.release();
    }

    /**
     * Uses the same page-number encoding as videoStatus. onCreate sets it to "" when the extra is
     * missing, so no page is blurred.
     */
    public String blurStatus;


        public TextView countTextView;

        public int clickSoundId;
        public SoundPool soundPool;
        public boolean soundEnabled;

    public final void playClick() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    /**
     * Binds each page's media URL to either a player view or an image view. The view type equals
     * the position, so RecyclerView never recycles a holder from one page into another.
     */
    public final class ImagePagerAdapter extends RecyclerView.Adapter {
        public final Group_Open_Content_Activity outerActivity = Group_Open_Content_Activity.this;
        public final String[] imageUrls;

        public final Context context;

        public ImagePagerAdapter(Context context, String[] imageUrls) {
            super();
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return imageUrls.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            PageViewHolder pageViewHolder = (PageViewHolder) holder;

            // Video page: the image view is hidden and a new player is created for this page on
            // every bind.
            if (videoStatus.contains(String.valueOf(position + 1))) {

                pageViewHolder.progressBar.setVisibility(View.VISIBLE);

                videoShown = true;


                pageViewHolder.imageView.setVisibility(View.GONE);

                // On rebind, the holder's old player is dropped from tracking and released before
                // it is replaced, so onDestroy does not release it twice.
                if (pageViewHolder.playerView.getPlayer() != null) {
                    builtPlayers.remove(pageViewHolder.playerView.getPlayer());
                    pageViewHolder.playerView.getPlayer().release();
                }

                com.google.android.exoplayer2.x.b exoPlayerBuilder = new com.google.android.exoplayer2.x.b(
                        Group_Open_Content_Activity.this,
                        new com.google.android.exoplayer2.A(playerBuilder),
                        new com.google.android.exoplayer2.B(Group_Open_Content_Activity.this));

                player = exoPlayerBuilder.a();
                // Tracked so onDestroy can release it even after the page scrolls away.
                builtPlayers.add(player);

                pageViewHolder.playerView.setPlayer(player);
                pageViewHolder.playerView.setControllerAutoShow(false);

                Uri v = Uri.parse(imageUrls[position]);

                // media item for the video url with default clipping, live and metadata settings
                com.google.android.exoplayer2.u0.b.a clippingBuilder = new com.google.android.exoplayer2.u0.b.a();
                com.google.android.exoplayer2.u0.d.a drmBuilder = new com.google.android.exoplayer2.u0.d.a();
                List<com.google.android.exoplayer2.offline.a> streamKeys = Collections.emptyList();
                com.google.common.collect.ImmutableList subtitles = com.google.common.collect.ImmutableList.of();
                com.google.android.exoplayer2.u0.g requestMetadata = com.google.android.exoplayer2.u0.g.d;
                com.google.android.exoplayer2.util.a.d(drmBuilder.b == null || drmBuilder.a != null);
                com.google.android.exoplayer2.u0.f localConfiguration = v != null
                        ? new com.google.android.exoplayer2.u0.f(v, null,
                        drmBuilder.a != null ? new com.google.android.exoplayer2.u0.d(drmBuilder) : null,
                        null, streamKeys, null, subtitles, null)
                        : null;
                com.google.android.exoplayer2.u0 mediaSource = new com.google.android.exoplayer2.u0("",
                        new com.google.android.exoplayer2.u0.c(clippingBuilder), localConfiguration,
                        new com.google.android.exoplayer2.u0.e(-9223372036854775807L, -9223372036854775807L,
                                -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                        com.google.android.exoplayer2.y0.J, requestMetadata);

                        // The media is set and prepared here but not started; playback starts when
                        // the page is attached to the window.
                        player.b0(mediaSource);


                        player.prepare();




                        pageViewHolder.playerView.hideController();

                        // After a tap the controller hides again after 1500 ms.
                        pageViewHolder.playerView.setControllerShowTimeoutMs(1500);
                        // Marks this page's view as the one the lifecycle methods stop.
                        playerView = pageViewHolder.playerView;


                        player.l.a(new PlayerStateListener(pageViewHolder));





                    } else {


                // Image page: the progress bar is shown while Picasso loads the image over an
                // empty placeholder.
                pageViewHolder.progressBar.setVisibility(View.VISIBLE);

                pageViewHolder.imageView.setVisibility(View.VISIBLE);


        // Both requests share the placeholder. Pages listed in blurStatus add a blur transform and
        // use a different load callback.
        if (!blurStatus.contains(String.valueOf(position+ 1))) {

            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrls[position]);
            imageRequest.placeholder(R.drawable.empty);
            imageRequest.into(pageViewHolder.imageView, new ImageLoadCallback(pageViewHolder));

        } else {

            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrls[position]);
            imageRequest.placeholder(R.drawable.empty);
            imageRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Group_Open_Content_Activity.this));
            imageRequest.into(pageViewHolder.imageView, new ThumbnailLoadCallback(pageViewHolder));

        }
            }

            // Set for both video and image pages; onViewAttachedToWindow decides whether the
            // button is visible.
            pageViewHolder.volumeButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.o(this,4,pageViewHolder));

            }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);

            View layout = inflater.inflate(R.layout.group_view_pager, container, false);

            PageViewHolder pageViewHolder = new PageViewHolder(layout);

            pageViewHolder.imageView = (ImageView) layout.findViewById(R.id.imageViewMain);
            pageViewHolder.playerView = (StyledPlayerView) layout.findViewById(R.id.idExoPlayerVIew);
            pageViewHolder.progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
            pageViewHolder.volumeButton = (Button) layout.findViewById(R.id.buttonVolume);

            return pageViewHolder;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            super.onViewDetachedFromWindow(pageViewHolder);

            StyledPlayerView exoPlayerView = pageViewHolder.playerView;

            // Pauses a page's player when it leaves the window, so off-screen videos stop.
            if (exoPlayerView.getPlayer() != null) {
                exoPlayerView.getPlayer().pause();
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            super.onViewAttachedToWindow(pageViewHolder);

            // Uses the holder's current absolute position so the video check matches the page
            // actually shown. Playback starts only if the player is not already playing.
            if (videoStatus.contains(String.valueOf(pageViewHolder.getAbsoluteAdapterPosition() + 1))) {

                pageViewHolder.volumeButton.setVisibility(View.VISIBLE);

                StyledPlayerView exoPlayerView = pageViewHolder.playerView;


                if (exoPlayerView.getPlayer() != null) {

                    if (!exoPlayerView.getPlayer().isPlaying()) {
                        exoPlayerView.getPlayer().play();

                        exoPlayerView.hideController();

                        exoPlayerView.setControllerShowTimeoutMs(1500);

                    }

                    playerView = exoPlayerView;


                }
            } else {
                pageViewHolder.volumeButton.setVisibility(View.GONE);
            }

            // The icon follows volumeOn on every attach. The level (1 or 0) goes to the player
            // field, the latest player built, which is not always the player of the page being
            // attached.
            if (volumeOn) {
                pageViewHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);


                if (player!=null) {

                    player.e(1f);

                }

            } else {
                pageViewHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);

                if (player!=null) {

                    player.e(0f);

                }

            }

        }

        public final class PageViewHolder extends RecyclerView.ViewHolder {

            public StyledPlayerView playerView;

            public ImageView imageView;
            public ProgressBar progressBar;
            public Button volumeButton;

            public PageViewHolder(View itemView) {
                super(itemView);
            }
        }

    }



        /**
         * The most recently built player, replaced on each video bind.
         */
        public com.google.android.exoplayer2.b0 player;

        /**
         * Players built and not yet released; onBindViewHolder adds and removes them, and
         * onDestroy empties the list.
         */
        private final List<com.google.android.exoplayer2.b0> builtPlayers = new ArrayList<>();

        /**
         * Created in onCreate before the adapter exists, so each video bind can use it.
         */
        public com.google.android.exoplayer2.v playerBuilder;


    @Override
    public void onBackPressed() {

        // Plays the click before stopping playback and finishing.
        playClick();

        if (videoShown) {

            if (player!=null) {
                player.u(false);
                player.stop();
                player.b(5, 0L);


            }

            if (playerView.getPlayer()!=null) {

                playerView.getPlayer().setPlayWhenReady(false);
                playerView.getPlayer().stop();
                playerView.getPlayer().seekTo(0L);



            }

        }
            finish();
    }


        public ViewPager2 viewPager;
        public static final int START_INDEX = 0;

        public StyledPlayerView playerView;

        public boolean videoShown;

        /**
         * Starts true, so the first video page shows the volume-on icon.
         */
        public boolean volumeOn = true;

        private final Bundle extras = new Bundle();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.group_open_content_activity);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            soundPool = new SoundPool.Builder().build();
            soundPool.setOnLoadCompleteListener(new OpenContentSoundLoadListener(this));

            clickSoundId = soundPool.load(Group_Open_Content_Activity.this, R.raw.click, 1);

            countTextView = findViewById(R.id.countImagesTextView);

            Intent intent = getIntent();

            String messageId = intent.getStringExtra("messageid");

            // nowPos is 1-based and defaults to 1. allCount defaults to 0, which gives an empty
            // URL array and no pages.
            int nowPos = intent.getIntExtra("nowpos", 1);

            int allCount = intent.getIntExtra("allcount", 0);

            if (intent.getStringExtra("blurstatus") != null) {
                blurStatus = intent.getStringExtra("blurstatus");
            } else {
                blurStatus = "";
            }

            videoStatus = intent.getStringExtra("videostatus");

           String mediaServer = intent.getStringExtra("mediaserver");

           Log.d("uuu67", mediaServer);

            // The first three characters of the message id name the folder. For example, id
            // "123456" gives image base mediaServer + "images/groups/messages/large/123/123456".
            String folder = messageId.substring(0, 3);
            String imageUrlBase;
            String videoUrlBase;

            videoUrlBase = mediaServer;
            videoUrlBase += "videos/groups/messages/";
            videoUrlBase += folder;
            videoUrlBase += "/";
            videoUrlBase += messageId;



            imageUrlBase = mediaServer;
            imageUrlBase += "images/groups/messages/large/";
            imageUrlBase += folder;
            imageUrlBase += "/";
            imageUrlBase += messageId;

            final String[] imageUrls = new String[allCount];

            String curUrl;

            for (int i = 0; i < imageUrls.length; i++) {

                // Files are numbered from 1. For example, i = 1 gives "_2", which becomes
                // videoUrlBase + "_2.mp4" if videoStatus contains "2", or imageUrlBase + "_2.jpg"
                // otherwise.
                curUrl = "_";
                curUrl += i+1;

                if (videoStatus.contains(String.valueOf(i+1))) {

                    curUrl += ".mp4";
                    curUrl = videoUrlBase + curUrl;
                } else {

                    curUrl += ".jpg";
                    curUrl = imageUrlBase + curUrl;

                }

                imageUrls[i] = curUrl;

            }

            // Builds "nowPos <of-text> allCount" from the string resource. For example, nowPos 2
            // and allCount 5 gives "2 <of-text> 5".
            String tempStr = nowPos + " ";
            String resultStr = getResources().getString(R.string.textview_content_of);
            resultStr += " ";
            tempStr += resultStr;
            resultStr = String.valueOf(allCount);

            tempStr += resultStr;


            countTextView.setText(tempStr);

            Button buttonToUnblock = findViewById(R.id.buttonBack);

            buttonToUnblock.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.i(1,this));

            Button buttonReport = findViewById(R.id.report);

            buttonReport.setOnClickListener(new A1(1,this));

            com.google.android.exoplayer2.v parameters = new com.google.android.exoplayer2.v(this);

            // playerBuilder is stored before the adapter is created, because binding a video page
            // passes it to every new player.
            parameters.c = true;
            playerBuilder = parameters;


            viewPager = findViewById(R.id.viewpager);
            final ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls);

            viewPager.setAdapter(adapter);



            // Turns the 1-based position from the intent into a ViewPager2 index. smoothScroll
            // false jumps straight to that page.
            int pos = nowPos - 1;


            viewPager.setCurrentItem(pos, false);





            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Updates the counter on each page change using the page count and the literal
                    // separator written here, not the string resource used in onCreate.
                    String resultStr = (position + 1) + " ";
                    String countOf = "из";

                    resultStr += countOf;

                    String secondStr = " ";

                    secondStr += String.valueOf(imageUrls.length);
                    resultStr += secondStr;

                    countTextView.setText(resultStr);
                }
            });

        }
    }
