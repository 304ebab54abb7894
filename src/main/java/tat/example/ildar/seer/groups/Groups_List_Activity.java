/*
 * Shows a searchable list of groups in three tabs, fetched from a server, and lets the user open,
 * create or add groups. onCreate picks the server URL and wires the search box, tabs and scroll
 * listener. It then starts an account lookup and the first all-groups fetch. Each tab load clears
 * the shared static groupList, reattaches the adapter and POSTs a multipart form asynchronously;
 * the reply goes to a callback that holds the loader and, through it, this activity. Fields such
 * as searchQuery, upOrDown, endMesId, tabIndex and loading carry search and paging state between
 * the listeners and the requests, so they must be set before a load starts.
 */
package tat.example.ildar.seer.groups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.FeedMenuClickListener;
import tat.example.ildar.seer.feed.FeedItemClickListener;
import tat.example.ildar.seer.service.DeviceInfo;

public class Groups_List_Activity extends AppCompatActivity {

    public Toast toast;
    public TabLayout tabLayout;
    public ListView listView;
    public GroupListAdapter adapter;
    /**
     * Static, so one list is shared by every instance of this activity. The adapter is built over
     * it, so its contents are what the rows show.
     */
    public static final ArrayList<GroupItem> groupList = new ArrayList<>();
    /**
     * Sent as the "search" field. It is either empty or at least three characters long, because
     * onTextChanged ignores input of one or two characters.
     */
    public String searchQuery = "";
    public SharedPreferences preferences;
    public ProgressBar progressBar;
    /**
     * Read from the "server" extra, with a default of 1. Values 1 and 2 select the two server URL
     * resources; any other value leaves serverUrl null.
     */
    public int serverId;
    public int createRadioCheck;
    public String latitude;
    public String longitude;
    /**
     * Sent as up_or_down. Every load method resets it to 0, and the scroll listener sets it to 1
     * before asking for more all-groups rows.
     */
    public int upOrDown = 0;
    /**
     * Must be non-zero for the scroll listener to request another page; onTextChanged resets it to
     * 0.
     */
    public int loadedCount;
    /**
     * Set true before each request goes out; while it is true, the scroll listener sends no new
     * page request.
     */
    public boolean loading;
    public boolean zeroStatusFound;
    /**
     * Paging values sent as end_mes_id and end_mes_count in the all-groups request; a text change
     * resets endMesId to "0".
     */
    public String endMesId = "0";
    public String endMesCount = "0";
    public String serverUrl;
    /**
     * When true, onResume reloads the current tab once and clears the flag.
     */
    public boolean needsReload;
    public boolean isLoadFollowedGroupsList;
    /**
     * When true, onResume checks the stored terms flag once and shows the terms dialog if the
     * terms are not accepted.
     */
    public boolean checkTerms;
    public GoogleSignInAccount signInAccount;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean enabled;
    public boolean soundEnabled;
    /**
     * Sent in the followed-groups request as Arrays.toString text: {3, 7} becomes "[3, 7]", and
     * null becomes "null".
     */
    public int[] selectedIds;
    /**
     * 1 means all groups, 2 followed groups and 3 my groups. It decides which loader the search
     * box and onResume call.
     */
    public int tabIndex = 1;
    public int resultCount;

    /**
     * Immutable row data. All three values are strings and are shown as received; followersCount
     * is printed after the followers label.
     */
    public static final class GroupItem {

        public final String groupId;
        public final String groupName;
        public final String followersCount;

        public GroupItem(String id, String name, String followers) {
            groupId = id;
            groupName = name;
            followersCount = followers;
        }

    }

    public Groups_List_Activity() {
        new Bundle();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groups_list_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The load listener is registered before load() so it is in place when loading of the
        // click sound completes.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new GroupsSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        Button createGroup = findViewById(R.id.createGroupButton);
        Button addGroup = findViewById(R.id.addGroupButton);
        EditText cityNameEditText = findViewById(R.id.inputCityName);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Button feedsButton = findViewById(R.id.feedsButton);
        tabLayout = findViewById(R.id.slidingTabs);
        // Private preferences file read by isTermsAccepted.
        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        new Thread(new com.google.android.exoplayer2.source.D(3, this)).start();
        // Слушатель изменения текста в поле ввода имени города
        cityNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging from the beginning, even when the text is too short to
                // trigger a load.
                loadedCount = 0;
                upOrDown = 0;
                endMesId = "0";
                if (tabIndex == 1) {
                    // Only empty text or three or more characters reload. Typing "ab" changes
                    // nothing, "abc" runs a search, and clearing the box reloads the unfiltered
                    // list. The same rule holds for every tab.
                    if (s.length() >= 3) {
                        searchQuery = String.valueOf(s);
                        loadAllGroups();
                    } else if (s.length() == 0) {
                        searchQuery = "";
                        loadAllGroups();
                    }
                } else if (tabIndex == 2) {
                    if (s.length() >= 3) {
                        searchQuery = String.valueOf(s);
                        loadFollowedGroups();
                    } else if (s.length() == 0) {
                        searchQuery = "";
                        loadFollowedGroups();
                    }
                } else if (tabIndex == 3) {
                    if (s.length() >= 3) {
                        searchQuery = String.valueOf(s);
                        loadMyGroups();
                    } else if (s.length() == 0) {
                        searchQuery = "";
                        loadMyGroups();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Intent intentFromGroup = getIntent();
        // "rezervserver" defaults to 0. "lat" and "lon" may be absent, which leaves them null; the
        // forms then send the text "null".
        serverId = intentFromGroup.getIntExtra("server", 1);
        int rezervServer = intentFromGroup.getIntExtra("rezervserver", 0);
        latitude = intentFromGroup.getStringExtra("lat");
        longitude = intentFromGroup.getStringExtra("lon");
        String localeLanguage = Locale.getDefault().getLanguage();
        // The create and add buttons are hidden when the default locale has no language code or
        // the rezervserver extra is 1.
        if (localeLanguage.equals("") || rezervServer == 1) {
            createGroup.setVisibility(View.GONE);
            addGroup.setVisibility(View.GONE);
        }
        String urlru = getResources().getString(R.string.reg_ru);
        String urlnotru = getResources().getString(R.string.x5x);

        // serverUrl must be set before any request below is built, because every request path is
        // combined with it.
        if (serverId == 1) {
            serverUrl = urlru;
        } else if (serverId == 2) {
            serverUrl = urlnotru;
        }

        // Posts the user id to the account-id script. TermsStatusCallback receives the result.
        AccountRequest request = new AccountRequest();
        // The form carries only the device-derived user id. Each AccountRequest has its own
        // OkHttpClient, which sends this request.
        MultipartBody.Builder formBuilderUserId = new MultipartBody.Builder();
        formBuilderUserId.setType(MultipartBody.FORM);
        formBuilderUserId.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
        MultipartBody formBodyUserId = formBuilderUserId.build();
        Request.Builder builderUserId = new Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl,
                "users/profiles/get_user_acc_id.php", builderUserId);
        builderUserId.method("POST", formBodyUserId);
        Request reqUserId = builderUserId.build();
        OkHttpClient clientUserId = request.client;
        com.caverock.androidsvg.j.b(clientUserId, clientUserId, reqUserId).enqueue(new TermsStatusCallback(request));

        createGroup.setOnClickListener(
                new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.h(1, this));
        addGroup.setOnClickListener(
                new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.i(1, this));
        feedsButton.setOnClickListener(
                new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.PurchaseCreationClickListener(1, this));
        listView = findViewById(R.id.lvMainCommunity);
        // The load methods attach this adapter with setAdapter after clearing groupList.
        adapter = new GroupListAdapter(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) { }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging applies only to the all-groups tab. With more than 29 rows, it starts
                // once the first visible row passes totalItemCount - 21; for 30 rows, that is from
                // row 10 on.
                if (tabIndex == 1) { // Загружаем новые группы при скроле списка
                    if (totalItemCount > 29 && firstVisibleItem > totalItemCount - 21
                            && loadedCount != 0) {
                        // The loading check stops repeated scroll events from sending another page
                        // request while one is pending. upOrDown = 1 marks the request as a
                        // continuation.
                        if (!loading) {
                            loading = true;
                            upOrDown = 1;
                            AllGroupsLoader.fetchAllGroups(new AllGroupsLoader());
                        }
                    }
                }
            }
        });
        // The first fetch runs with the default state: tab 1, empty search, upOrDown 0 and
        // endMesId "0".
        AllGroupsLoader.fetchAllGroups(new AllGroupsLoader());
        // Переходы между табами
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to tabIndex 1, 2 and 3; any position other than 0
                // or 1 selects my groups. The current searchQuery is kept across tab switches.
                if (tab.getPosition() == 0) {
                    tabIndex = 1;
                    loadAllGroups();
                } else if (tab.getPosition() == 1) {
                    tabIndex = 2;
                    loadFollowedGroups();
                } else
                {
                    tabIndex = 3;
                    loadMyGroups();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // Восстановление значения после возврата в активность
    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the current tab once after needsReload is set. The flag is cleared first so the
        // reload happens only once.
        if (needsReload) {
            needsReload = false;
            if (tabIndex == 1) {
                loadAllGroups();
            } else if (tabIndex == 2) {
                loadFollowedGroups();
            } else if (tabIndex == 3) {
                loadMyGroups();
            }
        }
        // Refreshed on each return to the foreground. It is null when no Google account is signed
        // in.
        signInAccount = GoogleSignIn.getLastSignedInAccount(this);
        // The flag is cleared before the check, so the dialog is offered at most once each time
        // the flag is set.
        if (checkTerms) {
            checkTerms = false;
            if (!isTermsAccepted()) {
                showTermsDialog();
            }
        }
    }

    // Обработчики кнопок "назад"
    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    protected void onDestroy() {
        // After release, soundPool is set to null, so nothing may play through it once the
        // activity is destroyed.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    // Звук нажатия кнопки
    public final void playClickSound() {
        // Requires a loaded soundPool. It plays at 0.12 volume on both channels, with priority 1,
        // no loop and normal rate.
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    // Диалог согласия с пользовательским соглашением
    public final void showTermsDialog() {

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View alertView = View.inflate(this, R.layout.dialog_user_agreement, null);

        CheckBox checkBoxAgreement = alertView.findViewById(R.id.checkAgreement);
        TextView buttonAgreement = alertView.findViewById(R.id.button);

        dialogBuilder.setView(alertView);
        dialogBuilder.setTitle(R.string.title_terms_of_use);
        dialogBuilder.setMessage(R.string.alert_terms_of_use);

        dialogBuilder.setPositiveButton(R.string.ok_button_text, new GroupsDialogClickListener());

        dialogBuilder.setNegativeButton(R.string.cancel_button_text, new DialogCancelListener(1));

        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        // show() must come before getButton below, because an AlertDialog creates its buttons only
        // when shown. Replacing the positive button's click handler directly means the default
        // dismiss-on-click no longer applies.
        alertDialog.show();

        buttonAgreement.setOnClickListener(new FeedMenuClickListener(this, 1, alertDialog));

        // Обработчик кнопки "ОК" диалога
        alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptListener(this, checkBoxAgreement, alertDialog));

    }

    // Диалог авторизации
    public final void showSignInAlert() {

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        dialogBuilder.setTitle(R.string.standart_alert_title);
        Resources res = getResources();
        String text = res.getString(R.string.alert_dont_sign_in);
        // Текст сообщения диалога
        dialogBuilder.setMessage(text);

        dialogBuilder.setPositiveButton(R.string.ok_button_text, new OpenProfileDialogListener(this));

        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.show();
    }

    // Загрузка списка всех групп (бэк)
    public final class AllGroupsLoader {
        /**
         * Each loader pairs the enclosing activity with a new OkHttpClient, and callers create a
         * fresh loader for every fetch.
         */
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        /**
         * Static although the class is inner, so the activity is reached through the loader passed
         * in. It reads every form value from the activity fields at call time.
         */
        public static void fetchAllGroups(final AllGroupsLoader loader) {
            final Groups_List_Activity outerClassInstance = loader.getOuter();
            // Set before the request is built, so scroll events during the request send no second
            // page request.
            outerClassInstance.loading = true;
            MultipartBody.Builder mBuilder = new MultipartBody.Builder();
            mBuilder.setType(MultipartBody.FORM);
            // The form sends the full state: user id, position, paging cursor, direction, search
            // text and the default locale's language.
            mBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(outerClassInstance.getContentResolver()));
            mBuilder.addFormDataPart("lat", String.valueOf(outerClassInstance.latitude));
            mBuilder.addFormDataPart("lon", String.valueOf(outerClassInstance.longitude));
            mBuilder.addFormDataPart("end_mes_id", String.valueOf(outerClassInstance.endMesId));
            mBuilder.addFormDataPart("end_mes_count", String.valueOf(outerClassInstance.endMesCount));
            mBuilder.addFormDataPart("up_or_down", String.valueOf(outerClassInstance.upOrDown));
            mBuilder.addFormDataPart("search", outerClassInstance.searchQuery);
            mBuilder.addFormDataPart("lang", Locale.getDefault().getLanguage());
            MultipartBody formBody = mBuilder.build();
            Request.Builder builder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), outerClassInstance.serverUrl,
                    "groups/load_all_groups_list.php", builder);
            builder.method("POST", formBody);
            Request req = builder.build();
            OkHttpClient client = loader.client;
            // The call is asynchronous. The reply goes to GroupsLoadCallback, which receives the
            // loader and, through it, this activity.
            com.caverock.androidsvg.j.b(client, client, req).enqueue(new GroupsLoadCallback(loader));
        }

        private Groups_List_Activity getOuter() {
            return Groups_List_Activity.this;
        }
    }

    // Клиент для загрузки списка моих групп (бэк)
    public final class MyGroupsLoader {
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    // Клиент для загрузки списка групп, на которые подписан пользователь (бэк)
    public final class FollowedGroupsLoader {
        public final Groups_List_Activity activity = Groups_List_Activity.this;

        public final OkHttpClient client = new OkHttpClient();
    }

    // Проверка записи о принятии условий пользовательского соглашения
    public final boolean isTermsAccepted() {
        // Terms count as accepted only when "termsofuse" is stored as 1. A missing key or any
        // other value means not accepted.
        return preferences.contains("termsofuse") && preferences.getInt("termsofuse", 0) == 1;
    }

    // Скрываем третью вкладку (мои группы)
    public static void hideMyGroupsTab(Groups_List_Activity activity) {
        // Tab index 2 is the third tab. requireNonNull throws NullPointerException if the layout
        // has fewer than three tabs.
        TabLayout.Tab tab = activity.tabLayout.getTabAt(2);
        Objects.requireNonNull(tab);
        tab.view.setVisibility(View.GONE);
    }

    /**
     * Clears the rows, reattaches the adapter so the empty list is drawn, resets upOrDown to 0 and
     * shows the progress bar before fetching.
     */
    public final void loadAllGroups() {
        // listView is assigned in onCreate, so a call before that point does nothing.
        if (groupList != null && listView != null) {
            groupList.clear();
            listView.setAdapter(adapter);
            upOrDown = 0;
            progressBar.setVisibility(View.VISIBLE);
            AllGroupsLoader.fetchAllGroups(new AllGroupsLoader());
        }

    }

    // Загрузка списка групп, на которые подписан пользователь
    public final void loadFollowedGroups() {
        if (groupList != null && listView != null) {
            groupList.clear();
            listView.setAdapter(adapter);
            upOrDown = 0;
            progressBar.setVisibility(View.VISIBLE);
            FollowedGroupsLoader loader = new FollowedGroupsLoader();
            loading = true; // Включаем значение что загрузка списка идет
            MultipartBody.Builder mBuilder = new MultipartBody.Builder();
            mBuilder.setType(MultipartBody.FORM);
            mBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver())); // ID пользователя
            mBuilder.addFormDataPart("lat", String.valueOf(latitude));
            mBuilder.addFormDataPart("lon", String.valueOf(longitude));
            // up_or_down is always 0 here, because it was just reset. This form, unlike the
            // all-groups one, sends no end_mes_id, end_mes_count or lang, but adds the selectedIds
            // text.
            mBuilder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            mBuilder.addFormDataPart("search", searchQuery);
            mBuilder.addFormDataPart("array", Arrays.toString(selectedIds));
            MultipartBody formBody = mBuilder.build();
            Request.Builder builder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl,
                    "groups/load_follow_groups_list.php", builder);
            builder.method("POST", formBody);
            Request req = builder.build();
            OkHttpClient client = loader.client;
            // The reply goes to GroupsListCallback, which receives this FollowedGroupsLoader.
            com.caverock.androidsvg.j.b(client, client, req).enqueue(new GroupsListCallback(loader));
        }

    }

    // Загрузка списка моих групп
    public final void loadMyGroups() {
        if (groupList != null && listView != null) {
            groupList.clear();
            listView.setAdapter(adapter);
            upOrDown = 0;
            progressBar.setVisibility(View.VISIBLE);
            MyGroupsLoader loader = new MyGroupsLoader();
            loading = true;
            MultipartBody.Builder mBuilder = new MultipartBody.Builder();
            mBuilder.setType(MultipartBody.FORM);
            mBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
            mBuilder.addFormDataPart("lat", String.valueOf(latitude));
            mBuilder.addFormDataPart("lon", String.valueOf(longitude));
            mBuilder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            // Sends only user id, position, up_or_down (always 0) and search text.
            mBuilder.addFormDataPart("search", searchQuery);
            MultipartBody formBody = mBuilder.build();
            Request.Builder builder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl,
                    "groups/load_my_groups_list.php", builder);
            builder.method("POST", formBody);
            Request req = builder.build();
            OkHttpClient client = loader.client;
            // The reply goes to GroupsRefreshCallback, which receives this MyGroupsLoader.
            com.caverock.androidsvg.j.b(client, client, req).enqueue(new GroupsRefreshCallback(loader));
        }
    }

    // Переход к активности создания группы
    public final void openCreateGroup() {
        // Opens the create screen only when createRadioCheck is 1, and forwards serverId as the
        // "server" extra.
        if (createRadioCheck == 1) {
            Intent intentGroupCreate = new Intent(Groups_List_Activity.this, Group_Create_Activity.class);
            intentGroupCreate.putExtra("server", serverId);
            startActivity(intentGroupCreate);
        }
    }

    // список объектов
    public final class GroupListAdapter extends ArrayAdapter<GroupItem> {
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public GroupListAdapter(Context context) {
            // Built directly over the static groupList, so adding to or clearing that list is what
            // the adapter shows.
            super(context, R.layout.group_list_item, groupList);
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row
            // starts with no old avatar or click listener.
            final GroupItem item = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View row = inflater.inflate(R.layout.group_list_item, null);
            final TextView cName = row.findViewById(R.id.cityName);
            final ImageView ava = row.findViewById(R.id.cityAva);
            final TextView followersCount = row.findViewById(R.id.followOrUnfollowText);
            cName.setText(item.groupName);
            // Картинка
            com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(serverUrl + "images/groups/avatars/small/" + item.groupId + ".jpg");
            // The avatar URL is serverUrl + "images/groups/avatars/small/" + groupId + ".jpg"; id
            // 42, for example, gives .../small/42.jpg. The image is cropped to a circle, and the
            // callback below draws a replacement if loading fails.
            creator.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            creator.into(ava, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    // Формируем картинку: цветной круг с первой буквой названия группы
                    AppCompatActivity activity = Groups_List_Activity.this;
                    String groupId = String.valueOf(item.groupId);
                    Bitmap bm;
                    // Id "0" gets a bundled drawable instead of a generated letter.
                    if (groupId.equals("0")) {
                        bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.now_location);
                    } else {
                        // Needs a non-empty groupName. Its first character is drawn on a 200 by
                        // 200 bitmap.
                        String firstLetter = item.groupName.substring(0, 1);
                        bm = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        Paint circlePaint = new Paint();
                        circlePaint.setFilterBitmap(true);
                        circlePaint.setAntiAlias(true);
                        circlePaint.setColor(activity.getResources().getColor(R.color.signRed));
                        // Takes the last eight characters of the id, reverses them and pads to
                        // eight entries with "0". For example, id "12345" becomes the digits 5, 4,
                        // 3, 2, 1, 0, 0, 0.
                        String idTail = groupId.substring(Math.max(0, groupId.length() - 8));
                        StringBuilder reversedId = new StringBuilder().append(idTail).reverse();
                        String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
                        char[] idChars = reversedId.toString().toCharArray();
                        for (int i = 0; i < idChars.length; i++) {
                            digits[i] = String.valueOf(idChars[i]);
                        }
                        // Each colour channel comes from a helper given the constants 2 and 50, a
                        // further digit and a started builder. For "12345", red gets builder "5"
                        // and digit "4", green gets "3" and "2", and blue gets "15" and "2".
                        StringBuilder redDigits = new StringBuilder().append(digits[0]);
                        int red = com.yandex.div2.b0.a(2, 50, digits[1], redDigits);
                        StringBuilder greenDigits = new StringBuilder().append(digits[2]);
                        int green = com.yandex.div2.b0.a(2, 50, digits[3], greenDigits);
                        StringBuilder blueDigits = new StringBuilder().append(digits[4]).append(digits[0]);
                        circlePaint.setColor(Color.argb(255, red, green, com.yandex.div2.b0.a(2, 50, digits[3], blueDigits)));
                        // A circle of radius 100 centred at (100, 100) fills the 200 by 200
                        // bitmap.
                        canvas.drawCircle(100.0F, 100.0F, 100.0F, circlePaint);
                        Paint textPaint = new Paint();
                        // -1 is 0xFFFFFFFF, opaque white.
                        textPaint.setColor(-1);
                        textPaint.setTextSize(110.0F);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        textPaint.setFilterBitmap(true);
                        textPaint.setAntiAlias(true);
                        int centerX = canvas.getWidth() / 2;
                        float centerY = canvas.getHeight() / 2;
                        float descent = textPaint.descent();
                        // The baseline is moved so the glyph is centred vertically. Ascent is
                        // negative, so if ascent were -100 and descent 30, y = 100 - (-70) / 2 =
                        // 135.
                        canvas.drawText(firstLetter, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0F), textPaint);
                    }
                    ava.setImageBitmap(bm);
                }
            });
            row.setOnClickListener(new FeedItemClickListener(this, 1, item));
            // The followers count is shown as received, after the localized label and a space.
            followersCount.setText(getResources().getString(R.string.text_view_followers_count) + " " + item.followersCount);
            return row;
        }

    }

    /**
     * Pairs the activity with its own OkHttpClient for the account-id request made in onCreate.
     */
    public final class AccountRequest {
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }
}
