/*
 * Shows a searchable, paged list of cities around a given latitude and longitude, fetched by POST
 * from one of two server base URLs picked by the "server" intent extra. All rows live in the
 * static cities list, which backs CityListAdapter; reloadCities clears it, posts a CityAddRunnable
 * with code 0 and the current-location label, and starts a CitiesLoader request. Typing three or
 * more characters reloads with that search text, clearing the field resets search and distance,
 * and scrolling near the end of a long list sends another request with up_or_down set to 1. The
 * loadingInProgress flag, set at the start of each load, keeps the scroll listener from enqueuing
 * more requests while it stays true. Requests are enqueued on OkHttp and their replies go to
 * CitiesResponseCallback.
 */
package tat.example.ildar.seer.cities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Build;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.MenuActionClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.VoiceNotifySettingsListener;
import tat.example.ildar.seer.service.DeviceInfo;

public class Cities_List_Activity extends AppCompatActivity {
    /**
     * Static, so the rows outlive any single activity instance and are shared by all of them;
     * CityListAdapter is constructed over this same list object.
     */
    public static final ArrayList cities = new ArrayList();
    public Cities_List_Activity.CityListAdapter adapter;
    public String latitude;
    public String longitude;
    public ListView citiesListView;
    /**
     * Set to true at the start of every loadCities call; while it is true the scroll listener
     * starts no further load.
     */
    public boolean loadingInProgress;
    public boolean isLoading;
    /**
     * Sent as the search form field; empty means no filter text, and it changes only when the
     * input reaches three characters or is cleared.
     */
    public String searchText = "";
    /**
     * Sent as up_or_down: reloadCities resets it to 0 and the scroll listener sets it to 1 before
     * loading more.
     */
    public int sortDirection = 0;
    /**
     * Sent as dist_up; starts at "0" and is reset to "0" when the search input is cleared.
     */
    public String distanceUp = "0";
    /**
     * Base URL from reg_ru for server 1 or x5x for server 2; any other server value leaves it
     * null.
     */
    public String serverUrl;
    public int serverId;
    public int paymentStatus;
    public EditText cityNameInput;
    public ProgressBar progressBar;
    public Button groupsButton;
    public Button feedsButton;
    public Toast toast;
    public SoundPool soundPool;
    public int clickSoundId;
    /**
     * Gate for playClickSound; while false, clicks play no sound.
     */
    public boolean soundEnabled;
    public int pendingCount = 0;

    public Cities_List_Activity() {
        new Bundle();
    }

    /**
     * Plays the click at 12% volume on both channels, priority 1, no loop and normal rate.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    /**
     * Releases the SoundPool's native resources; the null check covers destruction before onCreate
     * built the pool.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /** @noinspection ConstantConditions*/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cities_list_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The load-complete listener is attached before load is called so it is in place when
        // loading ends; load returns the sound id at once, before the sample is ready.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new CitiesOrMenuSoundLoadListener(this, 0));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        cityNameInput = findViewById(R.id.inputCityName);
        progressBar = findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);

        groupsButton = findViewById(R.id.groupsButton);
        feedsButton = findViewById(R.id.feedsButton);
        cityNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
                // Lengths 1 and 2 match neither branch and change nothing, so a search starts only
                // at three characters, and each further keystroke at three or more triggers a full
                // reload; clearing the field also resets distanceUp to "0".
                if (s.length() >= 3) {
                    searchText = String.valueOf(s);
                    Cities_List_Activity.reloadCities(Cities_List_Activity.this);
                } else if (s.length() == 0) {
                    searchText = "";
                    distanceUp = "0";
                    Cities_List_Activity.reloadCities(Cities_List_Activity.this);
                }
            }
        });

        Intent citiesIntent = getIntent();
        // Defaults to server 1 when the extra is missing.
        serverId = citiesIntent.getIntExtra("server", 1);
        citiesIntent.getIntExtra("rezervserver", 0);
        // Both coordinates stay as strings and are parsed with Double.parseDouble below, so the
        // extras must hold numeric text; a missing extra makes parseDouble throw
        // NullPointerException.
        latitude = citiesIntent.getStringExtra("lat");
        longitude = citiesIntent.getStringExtra("lon");

        String Reg = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);

        if (serverId == 1) {
            serverUrl = Reg;
        } else if (serverId == 2) {
            serverUrl = x5x;
        }

        paymentStatus = citiesIntent.getIntExtra("paystatus", 0);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested only
        // there, only if not yet granted and only while the activity is not finishing; request
        // code 2 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !isFinishing()) {
            String[] requestPermissions = {Manifest.permission.POST_NOTIFICATIONS};
            ActivityCompat.requestPermissions(this, requestPermissions, 2);
        }

        groupsButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.DispatchClickListener(2, this));
        feedsButton.setOnClickListener(new MenuActionClickListener(this, 1));

        citiesListView = findViewById(R.id.lvMainCity);
        adapter = new CityListAdapter(this);

        citiesListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Load the next page when scrolled near the end of a long list
                if ((totalItemCount > 29) && (firstVisibleItem > totalItemCount - 21)) {
                    // Example: with 30 rows the condition holds once firstVisibleItem is 10 or
                    // more (greater than 30 - 21 = 9); lists of 29 rows or fewer never trigger it.
                    // sortDirection is set even when a load is already running.
                    sortDirection = 1;
                    if (!loadingInProgress) {
                        CitiesLoader.loadCities(new Cities_List_Activity.CitiesLoader());
                    }
                }
            }
        });

        // Parses the coordinates, posts the code 0 current-location entry to the UI thread, then
        // starts the first load with an empty search.
        double jlati = Double.parseDouble(latitude);
        double jlongi = Double.parseDouble(longitude);
        Resources resources = getResources();
        String CityInTheNowLocationString = resources.getString(R.string.city_in_the_now_location);
        runOnUiThread(new CityAddRunnable(this, 0, jlati, jlongi, CityInTheNowLocationString, 0, 0));
        CitiesLoader.loadCities(new Cities_List_Activity.CitiesLoader());
    }

    /**
     * Resets the list to a fresh first page: clears the shared rows, rebinds the adapter, resets
     * sortDirection to 0, posts the code 0 current-location entry and starts a new load. It does
     * nothing while the list view is still null, and it does not check loadingInProgress, so it
     * can start a request while another is in flight.
     */
    public static void reloadCities(Cities_List_Activity activity) {
        /** @noinspection ConstantConditions*/
        if (cities != null) {
            /** @noinspection ConstantConditions*/
            if (activity.citiesListView != null) {
                cities.clear();
                // setAdapter on every reload makes the list view rebuild its rows from the now
                // empty list.
                activity.citiesListView.setAdapter(activity.adapter);
                activity.sortDirection = 0;
                double l1 = Double.parseDouble(activity.latitude);
                double l2 = Double.parseDouble(activity.longitude);
                Resources resources = activity.getResources();
                String CityInTheNowLocationString = resources.getString(R.string.city_in_the_now_location);
                activity.runOnUiThread(new CityAddRunnable(activity, 0, l1, l2, CityInTheNowLocationString, 0, 0));
                CitiesLoader.loadCities(activity.new CitiesLoader());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 2 matches the notification request in onCreate, and -1 is
        // PackageManager.PERMISSION_DENIED; on denial, unless the activity is finishing, a dialog
        // offers an OK button handled by VoiceNotifySettingsListener and a cancel button.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == -1) {
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.standart_alert_title);
                builder.setMessage(R.string.permission_notifi_never_ask_again);
                builder.setPositiveButton(R.string.ok_button_text, new VoiceNotifySettingsListener(this, 1))
                        .setNegativeButton(R.string.cancel_button_text, new CitiesCancelClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Immutable row data; cityCode 0 marks the entry drawn with the current-location icon, and any
     * other code gets a generated letter avatar.
     */
    public static final class CityItem {
        public final int cityCode;
        public final double latitude;
        public final double longitude;
        public final String cityName;

        public CityItem(int cityCode, double latitude, double longitude, String cityName) {
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.cityName = cityName;
        }
    }

    /**
     * Backed by the static cities list, so every adapter instance shows the same rows.
     */
    public final class CityListAdapter extends ArrayAdapter<CityItem> {
        public final Cities_List_Activity activity = Cities_List_Activity.this;

        public CityListAdapter(Context context) {
            super(context, R.layout.city_list_item, cities);
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // convertView is ignored and a new row is inflated on every call, so each bind also
            // rebuilds the avatar bitmap.
            Cities_List_Activity.CityItem item = getItem(position);

            @SuppressLint("ViewHolder") View view = LayoutInflater.from(getContext()).inflate(R.layout.city_list_item, null);
            /** @noinspection ConstantConditions*/
            TextView cityName = view.findViewById(R.id.cityName);
            ImageView cityAva = view.findViewById(R.id.cityAva);

            cityName.setText(item.cityName);

                if (item.cityCode == 0) {
                    Bitmap currentLocationImage = BitmapFactory.decodeResource(getResources(), R.drawable.now_location);
                    cityAva.setImageBitmap(currentLocationImage);
                } else {
                    Cities_List_Activity cities_list_activity = Cities_List_Activity.this;
                    // The first character of the name becomes the avatar letter; an empty cityName
                    // makes substring throw.
                    String firstSymbol = item.cityName.substring(0, 1);
                    // A 200 by 200 ARGB bitmap holds a circle of radius 100 centred at 100,100, so
                    // the circle touches every edge.
                    Bitmap cityAvaBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(cityAvaBitmap);
                    Paint paint = new Paint();
                    paint.setFilterBitmap(true);
                    paint.setAntiAlias(true);
                    String[] arr;
                    arr = new String[8];
                    arr[0] = "0";
                    arr[1] = "0";
                    arr[2] = "0";
                    arr[3] = "0";
                    arr[4] = "0";
                    arr[5] = "0";
                    arr[6] = "0";
                    arr[7] = "0";
                    paint.setColor(cities_list_activity.getResources().getColor(R.color.signRed));
                    String shortCityCode = String.valueOf(item.cityCode);
                    // Keeps the last five digits, so cityCode must have at least five digits or
                    // substring throws. Example: 1234567 gives 34567, reversed to 76543, so arr
                    // becomes 7, 6, 5, 4, 3 and arr[5] to arr[7] keep "0".
                    shortCityCode = shortCityCode.substring(shortCityCode.length() - 5);
                    String reversedCode = new StringBuilder(shortCityCode).reverse().toString();
                    char[] chars = reversedCode.toCharArray();
                    // reversedCode always has exactly five characters here, so only arr[0] to
                    // arr[4] are overwritten.
                    for (int i = 0; i < chars.length; i++) {
                        arr[i] = String.valueOf(chars[i]);
                    }
                    // The avatar color is derived from the digits of the reversed city code
                    StringBuilder redDigits = new StringBuilder().append(arr[0]);
                    // The red call gets arr[1] and a builder holding arr[0]; green gets arr[3]
                    // with arr[2]; blue gets arr[3] with arr[4] then arr[0]. For 76543 the
                    // builders hold "7", "5" and "37" and the single digits are "6", "4" and "4".
                    int red = com.yandex.div2.b0.a(2, 50, arr[1], redDigits);
                    StringBuilder greenDigits = new StringBuilder().append(arr[2]);
                    int green = com.yandex.div2.b0.a(2, 50, arr[3], greenDigits);
                    StringBuilder blueDigits = new StringBuilder().append(arr[4]).append(arr[0]);
                    paint.setColor(Color.argb(255, red, green, com.yandex.div2.b0.a(2, 50, arr[3], blueDigits)));
                    canvas.drawCircle(100, 100, 100, paint);
                    Paint cityTextPaint = new Paint();
                    // -1 is 0xFFFFFFFF, opaque white, and the typeface style 1 below is
                    // Typeface.BOLD.
                    cityTextPaint.setColor(-1);
                    cityTextPaint.setTextSize(110.0f);
                    cityTextPaint.setTextAlign(Paint.Align.CENTER);
                    cityTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    cityTextPaint.setFilterBitmap(true);
                    cityTextPaint.setAntiAlias(true);
                    final int xPos = (canvas.getWidth() / 2);
                    // ascent is negative and descent positive, so subtracting their average from
                    // the centre puts the glyphs' visual middle at the canvas centre; with CENTER
                    // alignment xPos is 100.
                    final int yPos = (int) ((canvas.getHeight() / 2) - ((cityTextPaint.descent() + cityTextPaint.ascent()) / 2));
                    canvas.drawText(firstSymbol, xPos, yPos, cityTextPaint);
                    cityAva.setImageBitmap(cityAvaBitmap);
                }
            // Each row gets its own click listener carrying its CityItem.
            view.setOnClickListener(new ItemClickListener(this, item, 0));
            return view;
        }
    }

    /**
     * Each loader owns a new OkHttpClient, and every call site builds a new loader, so each page
     * or reload request uses its own client.
     */
    public final class CitiesLoader {
        public final Cities_List_Activity activity = Cities_List_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Sets loadingInProgress, then builds a multipart form with the device code from
         * DeviceInfo, the coordinates, dist_up, up_or_down and the search text, and a request
         * builder given serverUrl and the cities/load_cities_list.php path. The request is
         * enqueued, so this returns before any reply; the reply goes to a CitiesResponseCallback
         * holding this loader.
         */
        public static void loadCities(Cities_List_Activity.CitiesLoader loader) {
            Cities_List_Activity activity = loader.getActivity();
            activity.loadingInProgress = true;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            String userId = DeviceInfo.getAltDeviceCode(activity.getContentResolver());
            formBuilder.addFormDataPart("user_id", userId);
            // String.valueOf turns a null coordinate into the text "null" rather than failing.
            formBuilder.addFormDataPart("lat", String.valueOf(activity.latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(activity.longitude));
            formBuilder.addFormDataPart("dist_up", String.valueOf(activity.distanceUp));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(activity.sortDirection));
            // Sent unchanged, including an empty string when no filter is active.
            formBuilder.addFormDataPart("search", activity.searchText);

            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                    "cities/load_cities_list.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient httpClient = loader.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, request).enqueue(new CitiesResponseCallback(loader));
        }

        private Cities_List_Activity getActivity() {
            return Cities_List_Activity.this;
        }
    }
}
