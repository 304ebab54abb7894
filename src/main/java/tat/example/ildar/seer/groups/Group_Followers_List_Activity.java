/*
 * Shows a group's followers in a ListView, fetched from the server in pages. onCreate picks the
 * base address from the "server" extra, reads the group id and starts the first load. It also
 * installs a scroll listener that requests more rows as the user nears the end of the list.
 * FollowerLoader posts the device code, group id, lastMessageId and upDown, and hands the reply to
 * FollowersLoadCallback. While the loading flag is set, scrolling starts no further request.
 * FollowerAdapter draws each Follower from the static followers list with a circular avatar, a
 * drawn fallback when the avatar fails to load, and an online marker.
 */
package tat.example.ildar.seer.groups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

import java.util.ArrayList;

/// Отображение списка подписчиков
public class Group_Followers_List_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Gates playClickSound; while it is false, clicks are silent.
     */
    public boolean soundEnabled;
    public SoundPool soundPool;
    public Toast toast;
    public int clickSoundId;

    public final void playClickSound() {
        if (soundEnabled == true) {
            // Plays once at 12% volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }

    }

    // нажата кнопка "Назад"
    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before the pool was assigned; after release, neither
        // the pool nor clickSoundId may be used.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public String baseUrl, groupId;
    public int server;
    public ProgressBar progressBar;
    Bundle userSettings = new Bundle();
    /**
     * True from the start of each load; while it is set, scrolling requests no further page.
     */
    public boolean loading;
    /**
     * Must be non-zero for scrolling to load more; a zero value stops paging.
     */
    public int totalCount;
    public boolean allLoaded;
    public int loadedCount;

    /**
     * Static, so one list is shared by every instance of this activity and outlives each of them;
     * ArrayAdapter uses this list directly as its data, so rows follow its contents once the
     * adapter is notified.
     */
    public static final ArrayList<Follower> followers = new ArrayList<>();
    public ListView listView;
    public FollowerAdapter adapter;
    /**
     * Sent as up_or_down: 0 for the first request, and 1 once scrolling asks for more rows.
     */
    public int upDown = 0;
    /**
     * Sent as start_mes_id, starting from "0".
     */
    public String lastMessageId = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_followers_list_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = new SoundPool.Builder()
                .build();
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
        // load() returns the sound id at once; decoding finishes later and is reported to
        // SoundLoadCompleteListener.
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        progressBar = findViewById(R.id.progressBar);

        Button backButton = findViewById(R.id.backButton);

        // показываем индикатор загрузки
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Defaults to 1; 1 selects R.string.reg_ru and 2 selects R.string.x5x, while other values
        // leave baseUrl null.
        server = intent.getIntExtra("server", 1);
        // Taken from the "groupid" extra and sent with every page request.
        groupId = intent.getStringExtra("groupid");
        // основной адрес сервера
        final String reg_ruServer = getResources().getString(R.string.reg_ru);
        final String x5xServer = getResources().getString(R.string.x5x);

        if (server == 1) {

            baseUrl = reg_ruServer;
        } else if (server == 2) {

            baseUrl = x5xServer;
        }

        backButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.ActionClickListener(2, this));

        listView = findViewById(R.id.lvMainCommunity);

        adapter = new FollowerAdapter(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Объекты загружаются по 30 штук, если count >29
                if(totalItemCount > 29) {
                    // Worked example: with 30 rows the test is firstVisibleItem > 9, so a load
                    // starts once the 11th row reaches the top; a list of fewer than 30 rows never
                    // pages, and because onScroll fires repeatedly, the loading check keeps it to
                    // one request at a time.
                    if (firstVisibleItem > totalItemCount - 21 && !loading && totalCount != 0) {
                        // при прокрутке в позицию 21 и ниже от конца списка загружаются следующие объекты
                        upDown = 1;
                        new FollowerLoader().loadFollowers();

                    }
                }
            }
        });

        // First load, with upDown still 0 and lastMessageId "0".
        new FollowerLoader().loadFollowers();

    } // onCreate

    public final class FollowerLoader {
        public final Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;

        /**
         * Each FollowerLoader has its own client, and every request builds a new loader.
         */
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        public final void loadFollowers() {

            // Set before the request is built, so scroll events that arrive meanwhile already see
            // it.
            loading = true;

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // Identifies this device through DeviceInfo.getAltDeviceCode on the content resolver.
            formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
            formBuilder.addFormDataPart("group_id", groupId);
            formBuilder.addFormDataPart("start_mes_id", String.valueOf(lastMessageId));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(upDown));
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), baseUrl,
                    "groups/load_followers_list.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();

            okhttp3.OkHttpClient client = httpClient;

            // Queued asynchronously; FollowersLoadCallback receives the reply.
            com.caverock.androidsvg.j.b(client, client, request)
                    .enqueue(new FollowersLoadCallback(this));

        }
    }

    /**
     * Immutable row data for one follower.
     */
    public static final class Follower {

        public final String userId; // аватары по ссылке хранятся в images/users/avatars/***/userId.jpg
        public final String userName;
        /**
         * "1" shows the green marker; any other value shows the red one.
         */
        public final String online;

        public Follower(final String userId, final String userName, final String online) {
            this.userId = userId;
            this.userName = userName;
            this.online = online;
        }
    }

    public final class FollowerAdapter extends ArrayAdapter<Follower> {
        public final Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;

        public FollowerAdapter(Context context) {
            super(context, R.layout.follower_list_item, followers);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public final View getView(int position, View rowView, ViewGroup parent) {

            // A new row is inflated on every call and the passed rowView is not reused, so each
            // row gets its own listeners and image request.
            final Follower follower = this.getItem(position);
            rowView = LayoutInflater.from(getContext()).
                    inflate(R.layout.follower_list_item, null);

            TextView userNameView = rowView.findViewById(R.id.userName);
            final ImageView userAvaView = rowView.findViewById(R.id.userAva);
            final ImageView userOnlineImageView = rowView.findViewById(R.id.userOnlineImageView);
            userNameView.setText(follower.userName);

            //// загрузка аватара подписчика по URI
            String user = follower.userId;
            // The avatar folder is the first three characters of the id, e.g. "12345" gives
            // ".../small/123/12345.jpg". An id shorter than 3 characters is used whole.
            String folder = user.substring(0, Math.min(3, user.length()));
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.constraintlayout.core.widgets.f.a(urlBuilder, baseUrl,
                    "images/users/avatars/small/", folder, "/");
            com.squareup.picasso.RequestCreator imageRequest = picasso.load(urlBuilder.append(user).append(".jpg").toString());
            // The downloaded avatar is cropped to a circle before display.
            imageRequest.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            imageRequest.into(userAvaView, new com.squareup.picasso.Callback() {
                        // успешно
                        @Override
                        public void onSuccess() {}

                        // ошибка, вместо аватара рисуется заглушка
                        @Override
                        public void onError(Exception e) {
                            String userId = String.valueOf(follower.userId);
                            Bitmap avaBitmap;
                            // Id "0" gets the R.drawable.now_location image instead of a letter.
                            if (userId.equals("0")) {
                                avaBitmap = BitmapFactory.decodeResource(
                                        Group_Followers_List_Activity.this.getResources(),
                                        R.drawable.now_location);
                            } else {
                                // первая буква имени на цветном круге
                                String firstLetter = follower.userName.substring(0, 1);
                                // A 200x200 bitmap; a circle centred at (100,100) with radius 100
                                // fills it edge to edge.
                                avaBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(avaBitmap);
                                Paint circlePaint = new Paint();
                                circlePaint.setFilterBitmap(true);
                                circlePaint.setAntiAlias(true);
                                circlePaint.setColor(Group_Followers_List_Activity.this.getResources()
                                        .getColor(R.color.signRed));
                                // The last 8 characters of the id at most, reversed and padded
                                // with "0": id "12345" gives digits 5,4,3,2,1,0,0,0, and a longer
                                // id contributes only its last 8 characters.
                                String idTail = userId.substring(Math.max(0, userId.length() - 8));
                                StringBuilder reversed = new StringBuilder().append(idTail).reverse();
                                String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
                                char[] chars = reversed.toString().toCharArray();
                                for (int index = 0; index < chars.length; index++) {
                                    digits[index] = String.valueOf(chars[index]);
                                }
                                // цвет круга вычисляется из цифр идентификатора
                                StringBuilder redBuilder = new StringBuilder().append(digits[0]);
                                // Each channel is computed from these digits: red from digits 0
                                // then 1, green from 2 then 3, blue from 4 and 0 then 3.
                                int red = com.yandex.div2.b0.a(2, 50, digits[1], redBuilder);
                                StringBuilder greenBuilder = new StringBuilder().append(digits[2]);
                                int green = com.yandex.div2.b0.a(2, 50, digits[3], greenBuilder);
                                StringBuilder blueBuilder = new StringBuilder().append(digits[4]).append(digits[0]);
                                circlePaint.setColor(Color.argb(255, red, green,
                                        com.yandex.div2.b0.a(2, 50, digits[3], blueBuilder)));
                                // The colour derived from the id has replaced R.color.signRed by
                                // the time the circle is drawn.
                                canvas.drawCircle(100.0F, 100.0F, 100.0F, circlePaint);
                                Paint textPaint = new Paint();
                                textPaint.setColor(Color.WHITE);
                                textPaint.setTextSize(110.0F);
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                                textPaint.setFilterBitmap(true);
                                textPaint.setAntiAlias(true);
                                int centerX = canvas.getWidth() / 2;
                                float centerY = canvas.getHeight() / 2;
                                float descent = textPaint.descent();
                                // ascent is negative, so subtracting the average of ascent and
                                // descent moves the baseline down to centre the glyph on y = 100;
                                // e.g. ascent -100 and descent 25 give a baseline of 137.
                                canvas.drawText(firstLetter, centerX,
                                        (int) (centerY - (textPaint.ascent() + descent) / 2.0F), textPaint);
                            }
                            userAvaView.setImageBitmap(avaBitmap);
                        }

                    });

            // индикатор онлайн
            if (follower.online.equals("1")) {
                userOnlineImageView.setImageResource(R.drawable.green_circle);
            } else {
                userOnlineImageView.setImageResource(R.drawable.red_circle);
            }
            // обработчик нажатия на строку подписчика
            rowView.setOnClickListener(new CommentOrProfileClickListener(this, follower, 1));
            return rowView;
        }
    }

}
