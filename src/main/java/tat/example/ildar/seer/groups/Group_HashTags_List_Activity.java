/*
 * Shows one group's hashtags in a list, loading them from the server in a multipart POST and
 * showing each one with its name, shortened coordinates and action buttons. onCreate picks the
 * server base URL and reads the group, coordinates and control flag from the intent, then starts a
 * HashTagsLoader request; the response callback receives the loader and, through it, this
 * activity. The static hashTags list backs HashTagAdapter, so refreshList empties it, re-attaches
 * the adapter and loads again. openMap sets reloadOnResume, so the list reloads once when the user
 * comes back. emptyCoorAlertPending is cleared on each load and turns the next back press into a
 * one-time guide alert.
 */
package tat.example.ildar.seer.groups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.PermissionOrHashTagClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.CommentOptionsClickListener;
import tat.example.ildar.seer.service.DeviceInfo;

public class Group_HashTags_List_Activity extends androidx.appcompat.app.AppCompatActivity {

    public int clickSoundId;
    public SoundPool soundPool;
    public boolean soundEnabled;

    /**
     * Plays the loaded click sample at volume 0.12 on both channels, priority 1, no loop and
     * normal rate. It does nothing while soundEnabled is false, which is its default.
     */
    public final void playClick() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    public Button questionButton;
    public Button newHashTagButton;
    public EditText editText;

    /**
     * Base URL for every request. onCreate sets it only for server values 1 and 2, and load
     * requests append their PHP path to it.
     */
    public String serverUrl;

    /**
     * Chooses the base URL; it defaults to 1 when the intent has no "server" extra.
     */
    public int server;
    public String groupId;
    public String lat;
    public String lon;

    public Toast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_hashtags_list_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Asks for the keyboard to be shown and resizes the layout so the content stays visible
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        questionButton = findViewById(R.id.questionButton);
        questionButton.setOnClickListener(new com.google.android.exoplayer2.ui.n(this, 4));


        newHashTagButton = findViewById(R.id.newHasTagButton);
        newHashTagButton.setOnClickListener(new PermissionOrHashTagClickListener(Group_HashTags_List_Activity.this,2));



        Intent intent = getIntent();

        server = intent.getIntExtra("server",1);
        groupId = intent.getStringExtra("groupid");
        lat = intent.getStringExtra("lat");
        lon = intent.getStringExtra("lon");

        // Non-zero means the user may manage hashtags. At 0, the default, the add button and each
        // row's rename and delete buttons are hidden.
        control = intent.getIntExtra("control",0);

        if (control == 0) {
            newHashTagButton.setVisibility(View.GONE);
        }

        String reg_ru = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);

        if (server==1) {
            serverUrl = reg_ru;
        } else if (server==2) {
            serverUrl = x5x;
        }

        // The load listener is registered before load() so it is in place when the sample finishes
        // loading.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new HashTagsSoundLoadListener(Group_HashTags_List_Activity.this));

        clickSoundId = soundPool.load(Group_HashTags_List_Activity.this, R.raw.click, 1);



        hashTagsList = findViewById(R.id.lvMainCommunity);
        // Only builds the adapter; refreshList is the method here that hands it to the ListView.
        adapter = new HashTagAdapter(Group_HashTags_List_Activity.this);

        // Runs asynchronously and returns at once; results arrive later on the loader's callback.
        HashTagsLoader.loadHashTagsFromServer(new HashTagsLoader());

    }

    public boolean loaded;
    /**
     * One hashtag as the server describes it, with coordinates kept as the strings received.
     */
    public static final class HashTagItem {
        public final String id;
        public final String name;
        public final String lat;
        public final String lon;

        public HashTagItem(String id, String name, String lat, String lon) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private final Bundle bundle = new Bundle();

    public HashTagAdapter adapter;
    /**
     * Static and handed to the adapter by reference, so clearing or filling it changes what the
     * adapter shows. Every instance of this activity shares it.
     */
    public static final ArrayList<HashTagItem> hashTags = new ArrayList<>();

    public ListView hashTagsList;
    /**
     * Set by openMap and consumed once in onResume, so returning from the map triggers exactly one
     * reload.
     */
    public boolean reloadOnResume;
    public String text;
    public String hashTagName;
    public int control;

    /**
     * Builds hashtag rows on top of the shared hashTags list. It reads control from the outer
     * activity to decide whether the rename and delete buttons show.
     */
    public final class HashTagAdapter extends ArrayAdapter<HashTagItem> {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;
        public HashTagAdapter(Context context) {
            super(context, R.layout.group_hashtag_list_item, hashTags);
        }

        @NonNull
        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final HashTagItem mItem=getItem(position);
            LayoutInflater mInflater = LayoutInflater.from(getContext());


            // A new row is inflated on every call and convertView is not reused, so each row gets
            // fresh views and listeners bound to its own item.
            convertView = mInflater.inflate(R.layout.group_hashtag_list_item, null);

            TextView hashTagNameTextView = convertView.findViewById(R.id.hashTagNameTextView);

            TextView hashTagLatTextView = convertView.findViewById(R.id.hashTagLatTextView);
            TextView hashTagLonTextView = convertView.findViewById(R.id.hashTagLonTextView);




            Button hashTagLocationButton = convertView.findViewById(R.id.hashTagLocationButton);

            Button hashTagChangeNameButton = convertView.findViewById(R.id.hashTagChangeNameButton);
            Button hashTagDeleteButton = convertView.findViewById(R.id.hashTagDeleteButton);

            if (control==0) {
                hashTagChangeNameButton.setVisibility(View.GONE);
                hashTagDeleteButton.setVisibility(View.GONE);
            }

            hashTagNameTextView.setText(mItem.name);
            // coordinates are shortened to their first six characters
            if (mItem.lat.length()>6) {
                // For example, "55.75582" (8 characters) is shown as "55.755", while "37.6" is
                // shown unchanged.
                hashTagLatTextView.setText(mItem.lat.substring(0, 6));
            } else {
                hashTagLatTextView.setText(mItem.lat);
            }
            if (mItem.lon.length()>6) {
                hashTagLonTextView.setText(mItem.lon.substring(0, 6));
            } else {
                hashTagLonTextView.setText(mItem.lon);
            }


            // Each listener gets this adapter, an action code and the row's item, so a click acts
            // on that hashtag.
            hashTagLocationButton.setOnClickListener(new CommentOptionsClickListener(this,1,mItem));
            hashTagChangeNameButton.setOnClickListener(new com.yandex.div.core.view2.divs.g(this,2,mItem));
            hashTagDeleteButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.MultiActionClickListener(this,2,mItem));



            return convertView;
        }

    }

    /**
     * Clears the shared list first and re-attaches the adapter, so the ListView is empty until the
     * new response fills it. It does nothing if the list view was never found.
     */
    public final void refreshList() {
        if (hashTags != null && hashTagsList != null) {
            hashTags.clear();
            hashTagsList.setAdapter(adapter);
            HashTagsLoader.loadHashTagsFromServer(new HashTagsLoader());
        }
    }


    /**
     * Opens the map screen for one hashtag. reloadOnResume is set first so this list reloads when
     * the user returns, and control is passed on as a String extra.
     */
    public static void openMap(final Group_HashTags_List_Activity hashTagListActivity, String id, String lat, String lon, String text, String control) {

        hashTagListActivity.reloadOnResume = true;

        Intent intent = new Intent(hashTagListActivity, Group_HashTag_Map_Activity.class);

        intent.putExtra("server",hashTagListActivity.server);
        intent.putExtra("id",id);
        intent.putExtra("lat",lat);
        intent.putExtra("lon",lon);
        intent.putExtra("first",text);
        intent.putExtra("control",control);


        hashTagListActivity.startActivity(intent);
    }

    public final class ClientHolderA {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;

        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Each load creates a new loader, and with it a new OkHttpClient. The response callback gets
     * the loader and reaches the activity through it.
     */
    public final class HashTagsLoader {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;
        public final OkHttpClient CLIENT = new OkHttpClient();

        private Group_HashTags_List_Activity outerActivity() {
            return Group_HashTags_List_Activity.this;
        }


        /**
         * Posts a multipart form with the device code as user_id, the group id, the control flag
         * and return_coor "1" to serverUrl plus the load_hashtags path. enqueue hands the call to
         * OkHttp, which runs HashTagsResponseCallback on a background thread.
         */
        public static void loadHashTagsFromServer(final HashTagsLoader hashTagsLoader) {

            final Group_HashTags_List_Activity outerActivity = hashTagsLoader.outerActivity();
            // Reset here so a back press during or after the load finishes the screen, unless the
            // flag is set again after this request.
            outerActivity.emptyCoorAlertPending = false;

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(outerActivity.getContentResolver()));
            formBuilder.addFormDataPart("group_id",outerActivity.groupId);


            formBuilder.addFormDataPart("control",String.valueOf(outerActivity.control));
            formBuilder.addFormDataPart("return_coor","1");

            RequestBody requestBody = formBuilder.build();

            Request request = new Request.Builder()
                    .url(outerActivity.serverUrl + "groups/hashtags/load_hashtags.php")
                    .post(requestBody)
                    .build();

            hashTagsLoader.CLIENT.newCall(request).enqueue(new HashTagsResponseCallback(hashTagsLoader));

        }

    }


    /**
     * When true, the next back press shows the empty-coordinates guide instead of leaving. It is
     * cleared before the dialog is built, so a second back press finishes.
     */
    public boolean emptyCoorAlertPending;

    @Override
    public void onBackPressed() {
        if (emptyCoorAlertPending) {
            emptyCoorAlertPending = false;

            try {
                // isFinishing is checked again before show, and BadTokenException is swallowed,
                // because the window can go away while the dialog is being built.
                if (!isFinishing()) {
                    AlertDialog.Builder emptyCoorAlertDialogBuilder = new AlertDialog.Builder(Group_HashTags_List_Activity.this);

                    emptyCoorAlertDialogBuilder.setTitle(getResources().getString(R.string.title_userguide));

                    String description = getResources().getString(R.string.alert_empty_coor_description);
                    emptyCoorAlertDialogBuilder.setMessage(description);

                    emptyCoorAlertDialogBuilder.setPositiveButton(R.string.ok_button_text, new DismissDialogListener());

                    if (!isFinishing()) {
                        AlertDialog emptyCoorAlertDialog = emptyCoorAlertDialogBuilder.create();
                        // Not cancelable, so only the OK button closes the guide.
                        emptyCoorAlertDialog.setCancelable(false);
                        emptyCoorAlertDialog.show();
                    }
                }
            } catch (android.view.WindowManager.BadTokenException ignored) {}

        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reloadOnResume) {
            reloadOnResume = false;
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the sound pool's native resources before the activity is destroyed.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public final class ClientHolderB {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;

        public final OkHttpClient client = new OkHttpClient();
    }



    public final class ClientHolderC {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;

        public final OkHttpClient client = new OkHttpClient();
    }

}
