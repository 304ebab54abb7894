package tat.example.ildar.seer;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The app's start and the screen every other screen is reached from: a map with the road events
 * (police posts, cameras, patrols, accidents, weight control, road works, text notes) around the
 * user, loaded from the server. A tap on a marker opens the bottom sheet with its details and
 * comments, where it can be confirmed, denied, commented on and shared; a tap on the map adds a
 * marker there.
 * The own position and speed come from the location client; markers ahead are announced by sound
 * and voice, and a speed above the threshold beeps.
 * <p>
 * onCreate sets the layout and runs MainStartupRunnable (preferences, location request, views) and
 * MainSetupTask (views, sounds, listeners, notification channels, the link the app was opened
 * with). Its requests go to the server named by R.string.reg_ru.
 */
public class Main_Activity extends AppCompatActivity {

    // Class constants. Several callers read them only to make sure the class is initialised.
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int initState = 0;
    public static final int currentMode = 0;
    /** Request code of the location permission request. */
    public static final int requestCode = 1;
    /** Request code of the notification permission request. */
    public static final int NOTIFICATION_REQUEST_CODE = 2;

    /** Type code of the marker shown in the bottom sheet (9 police post, below 30 fixed camera,
     *  30 mobile camera, 40 and 45 police patrol, 42 motorcycle patrol, 50 road accident, 60 weight
     *  control, 70 road works, 80 text marker). */
    public static int markerType;

    // Server. serverUrl and baseUrl are the same main server; belongServer is sent with the push
    // token, and "server" is handed to the other screens.
    public String serverUrl;
    public String baseUrl;
    public String belongServer = "1";
    public int server = 1;

    // Preferences: "mysettings" under the names the different helpers read it by.
    public SharedPreferences prefs;
    public SharedPreferences settings;
    public SharedPreferences preferences;

    // Views bound by MainSetupTask.
    public ImageView signImageView, addSignImageView, notifiImageView;
    public Button buttonMenu, buttonDps, buttonCamera, buttonGroups, buttonLocation, buttonZoomIn, buttonZoomOut,
            buttonLayers, buttonUserCount, buttonRezhim, buttonSettings, buttonFilter, buttonAccept, buttonDecline,
            buttonProfile, buttonMedal, buttonTilt, buttonQuestion;
    public TextView speedTextView, distanceTextView, distanceDesignTextView, testTextView, avtoDoriaTextView,
            avtoUraganTextView;
    public CoordinatorLayout coordinator;
    // The bottom sheet with the marker's details and its ten comment rows.
    public BottomSheetBehavior bottomSheetBehavior;
    // The same behaviour under the names MarkersParseTask and the sheet buttons read it by.
    public BottomSheetBehavior bottomSheet, sheetBehavior;
    public TextView nameSheet, speedSheet, timeSheet, authorSheet, acceptUserCountSheet;
    public ImageView iconImageView;
    public Button yesSheetButton, commentSheetButton, noSheetButton, addCommentSheetButton, menuSheetButton;
    public ImageView shareSheetButton;
    public TextView hashTagTextView, groupNameTextView;
    public ImageView groupAvaImageView;
    public TextView comment1, comment2, comment3, comment4, comment5, comment6, comment7, comment8, comment9, comment10;
    public TextView time1, time2, time3, time4, time5, time6, time7, time8, time9, time10;
    public TextView author1, author2, author3, author4, author5, author6, author7, author8, author9, author10;
    public ImageView ava1, ava2, ava3, ava4, ava5, ava6, ava7, ava8, ava9, ava10;
    public Button context1, context2, context3, context4, context5, context6, context7, context8, context9, context10;

    // Views bound by initViews.
    public View locationButton;
    public View extraPanel, extraPanelButton, extraPanelText;
    public TextView addressText;
    public View chatHintView;
    public View progressView;
    public View loadingIndicator;
    public ProgressBar shareLayout, shareLink;
    public boolean viewsReady;

    // Dialog inputs.
    public EditText commentEditText, messageInput, speedEditText;
    public String commentText = "";
    public String messageText = "";
    public String pendingText = "";

    // Sounds and voice.
    public SoundPool soundPool;
    public boolean soundLoaded;
    public int clickSoundId, alertSoundId;
    public MediaPlayer beeperPlayer;
    public TextToSpeech tts;
    public boolean ttsReady, ttsSpeaking;
    public boolean ttsPending;
    public boolean voiceEnabled = true;
    public boolean notificationsEnabled = true;
    public Toast toast;
    public String lastToastText = "";

    // Counters and flags kept in "mysettings".
    public int launchCount;
    public boolean toldFriends, likedApp, likeAppSuccessful;
    public int energySaveInt = 1, energySaveMode = 1, regime = 1, zoomLevel = 13;
    public boolean mapTilt, zoomSet;
    public boolean startupDone;

    // Marker kinds: read from the preferences at start (stacMarkers ... mobText), shown on the map
    // (showStacCamera ... showMobText), and switched in the filter dialog (stacMarkersEnabled ...
    // textEnabled). A hidden kind has a nonzero code.
    public boolean stacMarkers = true, stacPost = true, mobCamera = true, mobDps = true, mobMotobat = true,
            mobDtp = true, mobVesi = true, mobRemont = true, mobText = true;
    public int stacMarkerCode, stacPostCode, mobCameraCode, mobDpsCode, mobMotobatCode;
    public boolean showStacCamera = true, showStacPost = true, showMobDps = true, showMobMotobat = true,
            showMobCamera = true, showMobDtp = true, showMobVesi = true, showMobRemont = true, showMobText = true;
    public boolean stacMarkersEnabled, stacPostEnabled, mobDpsEnabled, mobMotobatEnabled, mobCameraEnabled,
            mobDtpEnabled, vesiEnabled, remontEnabled, textEnabled;
    public int stacMarkersType, stacPostType, mobDpsType, mobMotobatType, mobCameraType;
    public boolean showProbki = true;

    // Speed.
    public float speedThreshold;
    public boolean useMph;
    public String speedUnit = "";
    public boolean speedChanged;
    public int speed;
    // The speed is over the threshold (checkSpeed beeps once per crossing).
    public boolean speedOver;

    // Location.
    public com.google.android.gms.location.FusedLocationProviderClient locationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest;
    public double latitude, longitude;
    public float bearing;
    public boolean locationAvailable, positionReceived;
    public int positionRequestCount;
    public boolean pendingAction;
    public boolean locationUpdatesOn;
    /** 1 the map stays where the user put it, 2 it follows the position with north up, 3 it
     *  follows the position turned to the heading. */
    public int locationMode = 2;
    public boolean followLocation = true, followUser = true, speedFollowing = true;
    public boolean connectivityPanelShown, openedAppSettings;

    // Map.
    public com.google.android.gms.maps.b map;
    public boolean myLocationEnabled;
    public float zoom = 13f, tilt, cameraZoom = 16f, cameraTilt, mapZoom = 15f;
    public boolean zoomAnimating;
    public CameraCallback cameraCallback;
    public double mapLatitude, mapLongitude;
    public boolean hasSharedLocation;
    public double sharedLatitude, sharedLongitude;
    public String sharedLink;
    public int openMode;
    public com.google.android.gms.maps.model.f sharedMarker;
    public com.google.android.gms.maps.model.c pulseCircle;
    public String markerTitle = "", markerSnippet = "";
    public int taskMode;
    public boolean taskStarted;

    // Markers.
    public double[][] markerData;
    public final List<com.google.android.gms.maps.model.f> markers = new ArrayList<>();
    public boolean markersLoading, markersInProgress, needsRedraw;
    public long markersLoadedAt;
    public int markerCode;
    public double markersLat, markersLon;
    public double reloadLatitude, reloadLongitude;
    public boolean reloadOnSheetHidden, pendingSheetHide;
    public boolean markerUpdateBlocked, markerUpdatePaused;
    public boolean paused, stopped;
    public boolean pendingRefresh;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // The marker shown in the bottom sheet.
    public LatLng currentMarker;
    public int markerId;
    public int posId, posType;
    public String authorId = "", groupId = "", hashTagId = "", messageId = "";
    public boolean markerInfoLoading;
    public boolean isStationary, isOutOfDistance;
    public boolean stacBlocked, distanceBlocked, blockedStac, blockedDistance;
    public LatLng selectedPosition;
    public String pendingDeleteId = "";
    // Places the sheet's "show on map" actions go to: the marker, the last tapped point and
    // the own position.
    public LatLng pendingMarkerA, pendingMarkerB, pendingMarkerC;
    // Comment rows of the sheet: the author ids (choice1..10) and comment ids.
    public String choice1 = "", choice2 = "", choice3 = "", choice4 = "", choice5 = "", choice6 = "", choice7 = "",
            choice8 = "", choice9 = "", choice10 = "";
    public final String[] commentIds = new String[10];
    public final String[] commentAuthorIds = new String[10];

    // Sharing.
    public String shareId, shareType, shareLat, shareLon;
    public String shareTitle = "", shareMarkerLabel = "";

    // Modes of the sheet and the extra panel.
    public static final int MAP_MODE = 0, LIST_MODE = 1;
    public int mapMode = MAP_MODE, listMode = LIST_MODE, lastMode = MAP_MODE, sheetMode = MAP_MODE;
    public boolean extraPanelShown;
    public int extraPanelState;
    public String categoryOne = MARKER_CATEGORY, categoryThree = "";
    public String primaryLink, secondaryLink, thirdLink;
    public String firstSection = "feed", secondSection = "cities", currentSection = "menu";
    public int refreshTarget;

    // Users nearby.
    public String userCountText = "";
    public String userCount = "";

    // Status, sign-in, push token, ads, purchases.
    public long serverTimeOffset;
    public int statusCounter;
    public boolean statusShown;
    public boolean adsFraudDetected;
    public GoogleSignInAccount googleAccount;
    public String userToken = "";
    public boolean tokenReceived;
    public final List<String> deviceHashes = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public Dialog loadingDialog, adDialog;
    public boolean subscriptionActive, noSubscription;
    public int payOfferCount;
    public boolean payScreenOpened, termsOpened;
    public boolean initialized, blocked, enabled;
    public boolean firstActionDone, secondActionDone;
    public boolean chatEnabled, chatCheckRequired = true, chatChecked, chatOpenPending;

    // Menu and status pending on return to this screen.
    public boolean menuOpen, openMenuPending, openPendingFlag;
    public Runnable pendingUiTask;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen keeps clear of the system bars.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinator),
                new WindowInsetsPaddingListener());

        serverUrl = getResources().getString(R.string.reg_ru);
        baseUrl = serverUrl;
        cameraCallback = new CameraCallback();

        // Preferences, the location request and the views that MainSetupTask does not bind.
        new MainStartupRunnable(this).run();
        // Views, sounds, listeners, notification channels and the link the app was opened with.
        new MainSetupTask(this).run();
        bottomSheet = bottomSheetBehavior;
        sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from another screen: settings and the signed-in account may have changed there, so
        // they are read again and the pending actions run.
        if (paused) {
            new MainStartupRunnable(this).run();
            new GoogleSignInRunnable(this).run();
        }
        paused = false;
        markerUpdatePaused = false;
        if (isLocationReady()) {
            requestPosition();
        }
        if (map != null && markerData == null && !markersLoading) {
            MarkerTask.load(new MarkerTask(), mapLatitude, mapLongitude);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        markerUpdatePaused = true;
        stopPositionUpdates();
    }

    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (tts != null) {
            tts.shutdown();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (beeperPlayer != null) {
            beeperPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        // The back key first closes an open sheet or panel, and only then leaves the app.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideSheets();
        } else if (extraPanelShown) {
            hideMenu();
        } else {
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        pendingAction = false;
        if (code == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPosition();
            } else {
                onLocationUnavailable();
            }
        } else if (code == NOTIFICATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.main_notifications_message);
                builder.setPositiveButton(R.string.main_network_settings, new NotificationSettingsClickListener(this));
                builder.setNegativeButton(R.string.cancel_button_text, new MainDismissClickListener(this));
                builder.create().show();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Setup

    /**
     * Binds the views that MainSetupTask does not bind and puts the map fragment in place. Runs
     * once, from MainStartupRunnable.
     */
    public final void initViews() {
        locationButton = findViewById(R.id.buttonLocation);
        extraPanel = findViewById(R.id.extraPanel);
        extraPanelButton = findViewById(R.id.extraPanelButton);
        extraPanelText = findViewById(R.id.extraPanelText);
        addressText = findViewById(R.id.addressText);
        chatHintView = findViewById(R.id.chatHintView);
        progressView = findViewById(R.id.progressView);
        loadingIndicator = findViewById(R.id.sheetProgress);
        shareLayout = findViewById(R.id.shareLayout);
        shareLink = findViewById(R.id.shareLink);
        extraPanelButton.setOnClickListener(new VisibilityToggleListener(this, 1));
        runOnUiThread(new MapFragmentLoader(this));
        viewsReady = true;
    }

    /**
     * The rest of the start, after the listeners and the speech engine: filters, energy mode,
     * sign-in, status, ads, the subscription check and the prompts to rate and share the app.
     */
    public final void continueSetup() {
        // The filter starts from the kinds read from the preferences.
        showStacCamera = stacMarkers;
        showStacPost = stacPost;
        showMobCamera = mobCamera;
        showMobDps = mobDps;
        showMobMotobat = mobMotobat;
        showMobDtp = mobDtp;
        showMobVesi = mobVesi;
        showMobRemont = mobRemont;
        showMobText = mobText;
        energySaveMode = energySaveInt;
        if (energySaveMode == 2) {
            applyEnergyLevelTwo();
        } else if (energySaveMode == 3) {
            applyEnergyLevelThree();
        } else {
            applyEnergyLevelOne();
        }
        if (mapTilt) {
            cameraTilt = 45f;
        }
        if (zoomSet) {
            cameraZoom = zoomLevel;
        }
        new Thread(new GoogleSignInRunnable(this)).start();
        // The push token is registered with the server (TokenCompleteListener).
        com.google.android.gms.tasks.Task tokenTask = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(new TokenCompleteListener(this));
        new Thread(new StoreSourceRunnable(this)).start();
        StatusContext.execute(new StatusContext());
        // The views are brought up to date once the first position may have come, and the
        // network and rate/share prompts come a little after the map is shown.
        new Thread(new DelayedActivityRunnable(this, false)).start();
        handler.postDelayed(new MainUiTask(this, 4), 4000L);
        chatEnabled = true;
    }

    /**
     * The prompts shown a few seconds after the start (MainUiTask 4): no network; on the
     * 5th, 15th, 25th... start the request to rate the app; on the 10th, 20th... the request to tell
     * friends.
     */
    public final void showStartPrompts() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.main_network_title);
            builder.setMessage(R.string.main_network_message);
            builder.setPositiveButton(R.string.main_network_settings, new PermissionDialogListener(this, 0));
            builder.setNegativeButton(R.string.cancel_button_text, new ResetPromptListener(this));
            builder.create().show();
        } else if (!likedApp && !likeAppSuccessful && launchCount % 10 == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.main_rate_message);
            builder.setPositiveButton(R.string.main_rate_yes, new DialogClickHandler(this, 0));
            builder.setNegativeButton(R.string.main_rate_no, new LikeOrDeleteDialogListener(this, 0));
            builder.create().show();
        } else if (!toldFriends && launchCount % 10 == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.main_tell_message);
            builder.setPositiveButton(R.string.main_tell_yes, new TellFriendsListener(this));
            builder.setNegativeButton(R.string.cancel_button_text, new MainDismissListener(this));
            builder.create().show();
        }
    }

    /** Opens the app's page in the store (the rate request, DialogClickHandler). */
    public final void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Preferences

    public final void saveBoolean(String key, boolean value) {
        new SavePreferenceTask(this, key, value).run();
    }

    public final void saveBooleanSetting(String key, boolean value) {
        new SavePreferenceTask(this, key, value).run();
    }

    public final void saveInt(int value, String key) {
        new SavePreferenceRunnable(this, key, value).run();
    }

    public final void saveIntSetting(int value, String key) {
        new SavePreferenceRunnable(this, key, value).run();
    }

    public final void saveIntPreference(int value, String key) {
        new SavePreferenceRunnable(this, key, value).run();
    }

    // ---------------------------------------------------------------------------------------------
    // Small helpers

    /** The user's id on the server: the device code that the other screens send too. */
    public final String getUserId() {
        return DeviceInfo.getAltDeviceCode(getContentResolver());
    }

    public final void playClickSound() {
        if (soundLoaded) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    public final void showToast(String message) {
        runOnUiThread(new ShowToastRunnable(this, message));
    }

    /** Text that an ad would have been shown over (AdDialogShowListener without an ad). */
    public final void showText(String text) {
        if (text != null && text.length() > 0) {
            showToast(text);
        }
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens a link of the sheet in the app that handles it; a missing link does nothing. */
    public final void openLink(String link) {
        if (link == null || link.length() == 0) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (android.content.ActivityNotFoundException e) {
            showToast(link);
        }
    }

    public static final class ToastFactory {
        public static Toast create(Main_Activity activity, String message) {
            return makeToast(activity, message);
        }

        public static Toast makeToast(android.app.Activity activity, String message) {
            return Toast.makeText(activity, message, Toast.LENGTH_LONG);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Location and speed

    public final boolean isLocationReady() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts the position updates, or asks for the location permission first. */
    public final void requestPosition() {
        if (!isLocationReady()) {
            if (!pendingAction && !isFinishing()) {
                pendingAction = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
            }
            return;
        }
        if (locationUpdatesOn || locationClient == null || locationCallback == null) {
            return;
        }
        try {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            locationUpdatesOn = true;
            myLocationEnabled = true;
            if (map != null) {
                map.r(true);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void stopPositionUpdates() {
        if (locationUpdatesOn && locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        locationUpdatesOn = false;
    }

    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33 && !isFinishing()
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_REQUEST_CODE);
        }
    }

    /**
     * A new position from the location client (MainLocationCallback): speed, the map following the
     * user, the first marker load and the alerts.
     */
    public final void onPosition(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationAvailable = true;
        positionReceived = true;
        LatLng position = new LatLng(latitude, longitude);
        pendingMarkerC = position;
        float metersPerSecond = location.hasSpeed() ? location.getSpeed() : 0f;
        speed = Math.round(useMph ? metersPerSecond * 2.23694f : metersPerSecond * 3.6f);
        if (location.hasBearing()) {
            bearing = location.getBearing();
        }
        // The map follows unless the user moved it by hand since the last zoom or follow click.
        if (followLocation && followUser && map != null) {
            moveCamera(position, locationMode == 3 ? bearing : 0f, cameraZoom, cameraTilt);
        }
        if (markerData == null && !markersLoading && !isFinishing()) {
            MarkerTask.load(new MarkerTask(), latitude, longitude);
        }
        checkSpeed();
        checkMarkersAhead();
        updateViews();
    }

    /** Beeps once each time the speed goes over the threshold ("PorogSkorosti"). */
    public final void checkSpeed() {
        boolean over = speedThreshold > 0 && speed > speedThreshold;
        if (over && !speedOver) {
            if (notificationsEnabled && beeperPlayer != null) {
                beeperPlayer.start();
            }
            if (voiceEnabled && ttsReady && !ttsSpeaking) {
                speak(getResources().getString(R.string.main_speed_over));
            }
        }
        speedOver = over;
    }

    /**
     * Finds the nearest shown marker for the distance display, and announces each marker once when
     * the user comes within ALERT_METERS of it.
     */
    public final void checkMarkersAhead() {
        double[][] rows = markerData;
        if (rows == null || !locationAvailable) {
            return;
        }
        int nearest = -1;
        float nearestMeters = Float.MAX_VALUE;
        float[] result = new float[1];
        for (int i = 0; i < rows.length; i++) {
            if (!isKindShown((int) rows[i][0])) {
                continue;
            }
            Location.distanceBetween(latitude, longitude, rows[i][1], rows[i][2], result);
            if (result[0] < nearestMeters) {
                nearestMeters = result[0];
                nearest = i;
            }
            // Column 11 marks a marker that was already announced.
            if (result[0] <= ALERT_METERS && rows[i][11] == 0.0D) {
                rows[i][11] = 1.0D;
                if (notificationsEnabled && soundLoaded) {
                    soundPool.play(alertSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                }
                if (voiceEnabled && ttsReady && !ttsSpeaking) {
                    speak(getResources().getString(R.string.main_voice_marker_ahead, kindLabel((int) rows[i][0]),
                            (int) result[0]));
                }
            }
        }
        if (nearest >= 0) {
            distanceTextView.setText(getResources().getString(R.string.main_distance, (int) nearestMeters));
            signImageView.setImageResource(kindIcon((int) rows[nearest][0]));
            // Column 4 is the speed limit that goes with the marker.
            avtoDoriaTextView.setText(rows[nearest][4] > 0 ? String.valueOf((int) rows[nearest][4]) : "");
        } else {
            distanceTextView.setText(R.string.main_distance_empty);
            signImageView.setImageDrawable(null);
            avtoDoriaTextView.setText("");
        }
    }

    public static final int ALERT_METERS = 500;

    public final void speak(String text) {
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "seer");
        }
    }

    /** The last known own position, or the map centre before the first fix. */
    public final LatLng getCurrentPosition() {
        if (locationAvailable) {
            return new LatLng(latitude, longitude);
        }
        return new LatLng(mapLatitude, mapLongitude);
    }

    /** Shows a position on the map with its title and snippet in the address line. */
    public final void showPosition(LatLng position, float zoom, String title, String snippet) {
        moveCamera(position, 0f, zoom, cameraTilt);
        String address = (title == null ? "" : title) + (snippet == null || snippet.length() == 0 ? "" : " " + snippet);
        if (address.trim().length() > 0) {
            addressText.setText(address);
        }
    }

    /** The own place (buttonCamera): the map goes there and a circle of radius meters marks it. */
    public final void showLocation(double lat, double lon, int radius, boolean keepCircle) {
        moveCamera(new LatLng(lat, lon), 0f, cameraZoom, cameraTilt);
        drawRadius(lat, lon, radius, !keepCircle);
    }

    public final void onLocationUnavailable() {
        if (isFinishing()) {
            return;
        }
        if (!isLocationReady()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.main_location_title);
            builder.setMessage(R.string.main_location_message);
            builder.setPositiveButton(R.string.main_network_settings, new SettingsDialogClickListener(this, 0));
            builder.setNegativeButton(R.string.cancel_button_text, new MainDismissClickListener(this));
            builder.create().show();
        } else {
            requestPosition();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Map

    public final void moveCamera(LatLng target, float bearing, float zoom, float tilt) {
        if (map == null) {
            return;
        }
        this.tilt = tilt;
        map.h(com.google.android.gms.maps.a.a(new com.google.android.gms.maps.model.CameraPosition(target, zoom, tilt, bearing)));
    }

    /** The map follows the position turned to the heading (location mode 3). */
    public final void enableRotationMode() {
        locationMode = 3;
        followLocation = true;
        locationButton.setBackgroundResource(R.drawable.location_north);
        if (locationAvailable) {
            moveCamera(new LatLng(latitude, longitude), bearing, cameraZoom, cameraTilt);
        }
    }

    /** Brings the buttons over the map in line with the follow mode, zoom and tilt. */
    public final void updateMapControls() {
        // A follow mode chosen again takes the map back to the user.
        if (followLocation) {
            followUser = true;
        }
        if (locationButton != null) {
            locationButton.setBackgroundResource(locationMode == 1 ? R.drawable.location_disable : R.drawable.location_north);
        }
        buttonTilt.setSelected(mapTilt);
    }

    /** Draws a circle of radius meters around a point, growing from nothing when animated. */
    public final void drawRadius(double lat, double lon, int radius, boolean animate) {
        if (map == null) {
            return;
        }
        if (pulseCircle != null) {
            pulseCircle.remove();
            pulseCircle = null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(animate ? 0f : radius, radius);
        animator.setDuration(animate ? 1000L : 0L);
        animator.addUpdateListener(new CircleRadiusAnimationListener(this, new LatLng(lat, lon)));
        animator.start();
    }

    /** The energy levels: 1 and 2 keep the screen on, 3 lets it sleep; markers reload less often. */
    public final void applyEnergyLevelOne() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        markersRefreshMillis = 60000L;
    }

    public final void applyEnergyLevelTwo() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        markersRefreshMillis = 120000L;
    }

    public final void applyEnergyLevelThree() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        markersRefreshMillis = 300000L;
    }

    public long markersRefreshMillis = 60000L;

    /** The camera stopped: the centre is kept, and markers are reloaded when it moved far. */
    public final void onCameraIdle() {
        if (map == null) {
            return;
        }
        LatLng centre = map.e().target;
        mapLatitude = centre.latitude;
        mapLongitude = centre.longitude;
        cameraZoom = map.e().zoom;
        // The zoom is kept for the next start ("zoomlevel").
        if ((int) cameraZoom != zoomLevel) {
            zoomLevel = (int) cameraZoom;
            saveInt(zoomLevel, "zoomlevel");
        }
        float[] moved = new float[1];
        Location.distanceBetween(markersLat, markersLon, mapLatitude, mapLongitude, moved);
        if (!markersLoading && !markerUpdateBlocked && moved[0] > RELOAD_METERS) {
            MarkerTask.load(new MarkerTask(), mapLatitude, mapLongitude);
        }
    }

    public static final int RELOAD_METERS = 20000;

    /** A tap on the map closes the open sheet, or else offers to add a marker at that point. */
    public final void onMapClick(LatLng point) {
        if (isFinishing()) {
            return;
        }
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideSheets();
            return;
        }
        selectedPosition = point;
        pendingMarkerB = point;
        View view = View.inflate(this, R.layout.dialog_add_marker, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.addMarkerDps).setOnClickListener(new MarkerCreateClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerCamera).setOnClickListener(new MarkerCameraClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerMotobat).setOnClickListener(new MarkerMotobatClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerText).setOnClickListener(new MarkerTextClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerZona).setOnClickListener(new DialogConfirmClickListener(this, point, dialog, 0));
        view.findViewById(R.id.addMarkerRadius50).setOnClickListener(new MapRadius50ClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerRadius60).setOnClickListener(new MapRadius60ClickListener(this, point, dialog));
        view.findViewById(R.id.addMarkerRadius70).setOnClickListener(new MapRadius70ClickListener(this, point, dialog));
        dialog.show();
    }

    /** A tap on a marker: its details in the bottom sheet. */
    public final boolean onMarkerClick(com.google.android.gms.maps.model.f marker) {
        int index = markers.indexOf(marker);
        if (index < 0 || index >= drawnRows.size()) {
            return false;
        }
        playClickSound();
        openMarker(drawnRows.get(index), marker);
        return true;
    }

    /** The rows of markerData in the order their markers were added to the map. */
    public final List<double[]> drawnRows = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------
    // Markers

    public final boolean isKindShown(int type) {
        if (type == 9) {
            return showStacPost;
        } else if (type < 30) {
            return showStacCamera;
        } else if (type == 30) {
            return showMobCamera;
        } else if (type == 40 || type == 45) {
            return showMobDps;
        } else if (type == 41 || type == 42) {
            return showMobMotobat;
        } else if (type == 50) {
            return showMobDtp;
        } else if (type == 60) {
            return showMobVesi;
        } else if (type == 70) {
            return showMobRemont;
        } else if (type == 80) {
            return showMobText;
        }
        return true;
    }

    public final int kindIcon(int type) {
        if (type == 9) {
            return R.drawable.post_icon;
        } else if (type < 30) {
            return R.drawable.stac_icon;
        } else if (type == 30) {
            return R.drawable.mobil_icon;
        } else if (type == 41 || type == 42) {
            return R.drawable.motobat_icon;
        } else if (type == 50) {
            return R.drawable.dtp_icon;
        } else if (type == 60) {
            return R.drawable.vesi_icon;
        } else if (type == 70) {
            return R.drawable.remont_icon;
        } else if (type == 80) {
            return R.drawable.txt_icon;
        }
        return R.drawable.dps_icon;
    }

    public final String kindLabel(int type) {
        int label;
        if (type == 9) {
            label = R.string.marker_stac_post;
        } else if (type < 30) {
            label = R.string.marker_stac_camera;
        } else if (type == 30) {
            label = R.string.marker_mobile_camera;
        } else if (type == 41 || type == 42) {
            label = R.string.marker_mobile_motobat;
        } else if (type == 45) {
            label = R.string.marker_mobile_zona;
        } else if (type == 50) {
            label = R.string.marker_mobile_dtp;
        } else if (type == 60) {
            label = R.string.marker_mobile_vesi;
        } else if (type == 70) {
            label = R.string.marker_mobile_remont;
        } else if (type == 80) {
            label = R.string.marker_mobile_text;
        } else {
            label = R.string.marker_mobile_dps;
        }
        return getResources().getString(label);
    }

    /**
     * Puts the loaded markers on the map (runs on the thread that MarkersParseTask starts): the old
     * ones go first, then each shown kind is added on the UI thread by ToastOrMarkerRunnable.
     */
    public final void drawMarkers() {
        double[][] rows = markerData;
        List<double[]> shown = new ArrayList<>();
        if (rows != null) {
            for (double[] row : rows) {
                if (isKindShown((int) row[0])) {
                    shown.add(row);
                }
            }
        }
        synchronized (drawnRows) {
            nextDrawnRows = shown;
        }
        // The UI thread runs these in order: the old markers go, then one marker per row.
        runOnUiThread(new MainUiRunnable(this, 1));
        for (double[] row : shown) {
            com.google.android.gms.maps.model.g options = new com.google.android.gms.maps.model.g();
            options.b_4 = new LatLng(row[1], row[2]);
            options.c = kindLabel((int) row[0]);
            options.d = com.google.android.gms.maps.model.a.a(kindIcon((int) row[0]));
            runOnUiThread(new ToastOrMarkerRunnable(this, options, 0));
        }
        runOnUiThread(new MainUiRunnable(this, 2));
    }

    public List<double[]> nextDrawnRows = new ArrayList<>();

    /** Takes the drawn markers off the map (MainUiRunnable 1). */
    public final void clearMarkers() {
        for (com.google.android.gms.maps.model.f marker : markers) {
            marker.remove();
        }
        markers.clear();
        synchronized (drawnRows) {
            drawnRows.clear();
            drawnRows.addAll(nextDrawnRows);
        }
    }

    /** All markers are on the map (MainUiRunnable 2). */
    public final void onMarkersDrawn() {
        markersInProgress = false;
        progressView.setVisibility(View.GONE);
        checkMarkersAhead();
    }

    /** Redraws the loaded markers, e.g. after the filter changed. */
    public final void refreshMap() {
        new Thread(new com.google.firebase.messaging.O(3, this)).start();
    }

    /**
     * The map around the own position: followOwn moves the camera there, redraw puts the markers
     * on the map again.
     */
    public final void refreshMap(boolean followOwn, boolean redraw) {
        if (followOwn && locationAvailable) {
            moveCamera(new LatLng(latitude, longitude), 0f, cameraZoom, cameraTilt);
        }
        if (redraw) {
            refreshMap();
        }
    }

    /** Reloads what the refresh button names: 0 the markers around the map, 1 the sheet's comments. */
    public final void refreshView(int target) {
        if (target == 1) {
            NetworkContext.load(new NetworkContext(), markerId);
        } else {
            MarkerTask.load(new MarkerTask(), mapLatitude, mapLongitude);
        }
    }

    /** Shows a place of the sheet on the map: the camera goes there and a circle marks it. */
    public final void processMarker(LatLng place) {
        if (place == null) {
            return;
        }
        followLocation = false;
        locationMode = 1;
        moveCamera(place, 0f, cameraZoom, cameraTilt);
        drawRadius(place.latitude, place.longitude, 60, true);
        updateMapControls();
    }

    /**
     * Sends a new marker; a text marker (80) first asks for its text. message is shown when the
     * server took it, name is the kind's label.
     */
    public final void createMarker(int type, double lat, double lon, String message, String name) {
        playClickSound();
        if (type == 80) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            messageInput = new EditText(this);
            messageInput.setHint(R.string.main_marker_text_hint);
            messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            builder.setTitle(name);
            builder.setView(messageInput);
            builder.setPositiveButton(R.string.ok_button_text, new CoordinatesInputDialogListener(this, lat, lon, type));
            builder.setNegativeButton(R.string.cancel_button_text, new DialogOkClickListener(this, 0));
            builder.create().show();
            return;
        }
        messageText = "";
        TextUpdateRequest.send(new TextUpdateRequest(), type, lat, lon, message);
    }

    /** A marker whose text was asked for (CoordinatesInputDialogListener). */
    public final void placeMarker(double lat, double lon, int type, boolean send) {
        pendingText = messageText;
        if (send) {
            TextUpdateRequest.send(new TextUpdateRequest(), type, lat, lon,
                    getResources().getString(R.string.marker_create_message));
        }
    }

    /** A zone marker (45) at a tapped point. */
    public final void sendMessageZona(int type, double lat, double lon, String message, String name) {
        playClickSound();
        messageText = name;
        TextUpdateRequest.send(new TextUpdateRequest(), type, lat, lon, message);
    }

    // ---------------------------------------------------------------------------------------------
    // The bottom sheet

    /** Opens the sheet for a drawn marker: what the loaded list knows at once, then its details. */
    public final void openMarker(double[] row, com.google.android.gms.maps.model.f mapMarker) {
        openedMapMarker = mapMarker;
        markerType = (int) row[0];
        markerId = (int) row[3];
        posId = markerId;
        posType = markerType;
        currentMarker = new LatLng(row[1], row[2]);
        pendingMarkerA = currentMarker;
        selectedPosition = currentMarker;
        authorId = "";
        groupId = "";
        messageId = "";
        // Fixed cameras and posts are not confirmed or denied, and a marker far from the user can't
        // be judged by them.
        isStationary = markerType < 30;
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, row[1], row[2], distance);
        isOutOfDistance = locationAvailable && distance[0] > INTERACT_METERS;
        stacBlocked = isStationary;
        blockedStac = isStationary;
        distanceBlocked = isOutOfDistance;
        blockedDistance = isOutOfDistance;

        nameSheet.setText(kindLabel(markerType));
        iconImageView.setImageResource(kindIcon(markerType));
        speedSheet.setText(row[4] > 0 ? getResources().getString(R.string.main_sheet_speed, (int) row[4], speedUnit) : "");
        timeSheet.setText(getResources().getString(R.string.main_sheet_minutes_ago, (int) row[10]));
        acceptUserCountSheet.setText(getResources().getString(R.string.main_sheet_confirmed, (int) row[6]));
        authorSheet.setText("");
        hashTagTextView.setText("");
        groupNameTextView.setText("");
        groupAvaImageView.setImageDrawable(null);
        showComments("[]");

        markerUpdateBlocked = true;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        markerInfoLoading = true;
        loadingIndicator.setVisibility(View.VISIBLE);
        UserInfoContext.load(new UserInfoContext(), mapMarker, markerId);
        NetworkContext.load(new NetworkContext(), markerId);
    }

    public com.google.android.gms.maps.model.f openedMapMarker;
    public static final int INTERACT_METERS = 3000;

    /**
     * The details of a marker from the server (UserInfoCallback through MarkerInfoRunnable): the
     * confirmations, the author, the hashtag and the group it came from. Details of a marker that is
     * no longer open are dropped.
     */
    public static void showMarkerInfo(Main_Activity activity, com.google.android.gms.maps.model.f marker,
                                      int confirmations, String authorId, String authorName, String hasHashTag,
                                      String hashTagName, String groupId, String groupName, String messageId) {
        if (marker != activity.openedMapMarker || activity.isFinishing()) {
            return;
        }
        activity.markerInfoLoading = false;
        activity.loadingIndicator.setVisibility(View.INVISIBLE);
        activity.authorId = authorId;
        activity.groupId = groupId;
        activity.messageId = messageId;
        activity.authorSheet.setText(authorName);
        activity.acceptUserCountSheet.setText(activity.getResources().getString(R.string.main_sheet_confirmed, confirmations));
        activity.hashTagTextView.setText(hasHashTag.equals("1") ? "#" + hashTagName : "");
        boolean inGroup = groupId.length() > 0 && !groupId.equals("0");
        activity.groupNameTextView.setText(inGroup ? groupName : "");
        if (inGroup) {
            com.squareup.picasso.Picasso.get().load(activity.baseUrl + "images/groups/avatars/small/" + groupId + ".jpg")
                    .into(activity.groupAvaImageView);
        }
        // The marker's place, to open in another map app.
        activity.primaryLink = "geo:" + activity.currentMarker.latitude + "," + activity.currentMarker.longitude;
    }

    /** The comments of the open marker (a JSON array of ci, ct, uid, nm, ns, dt) in the ten rows. */
    public final void showComments(String json) {
        JSONArray list;
        try {
            list = new JSONArray(new JSONTokener(json));
        } catch (JSONException e) {
            list = new JSONArray();
        }
        TextView[] comments = {comment1, comment2, comment3, comment4, comment5, comment6, comment7, comment8, comment9, comment10};
        TextView[] times = {time1, time2, time3, time4, time5, time6, time7, time8, time9, time10};
        TextView[] authors = {author1, author2, author3, author4, author5, author6, author7, author8, author9, author10};
        ImageView[] avatars = {ava1, ava2, ava3, ava4, ava5, ava6, ava7, ava8, ava9, ava10};
        Button[] contexts = {context1, context2, context3, context4, context5, context6, context7, context8, context9, context10};
        String[] authorIds = new String[10];
        for (int i = 0; i < 10; i++) {
            JSONObject row = null;
            try {
                row = i < list.length() ? list.getJSONObject(i) : null;
                if (row != null) {
                    String uid = row.getString("uid");
                    long minutes = (row.getLong("ns") - row.getLong("dt")) / 60;
                    comments[i].setText(row.getString("ct"));
                    authors[i].setText(row.getString("nm"));
                    times[i].setText(getResources().getString(R.string.main_sheet_minutes_ago, (int) minutes));
                    commentIds[i] = row.getString("ci");
                    authorIds[i] = uid;
                    commentAuthorNames[i] = row.getString("nm");
                    if (uid.length() >= 3) {
                        com.squareup.picasso.Picasso.get()
                                .load(baseUrl + "images/users/avatars/small/" + uid.substring(0, 3) + "/" + uid + ".jpg")
                                .placeholder(R.drawable.empty_ava_comment).into(avatars[i]);
                    } else {
                        avatars[i].setImageResource(R.drawable.empty_ava_comment);
                    }
                }
            } catch (JSONException e) {
                row = null;
            }
            int visibility = row != null ? View.VISIBLE : View.GONE;
            ((View) comments[i].getParent().getParent()).setVisibility(visibility);
            if (row == null) {
                authorIds[i] = "";
                commentIds[i] = "";
                commentAuthorNames[i] = "";
            }
            commentAuthorIds[i] = authorIds[i];
        }
        choice1 = authorIds[0];
        choice2 = authorIds[1];
        choice3 = authorIds[2];
        choice4 = authorIds[3];
        choice5 = authorIds[4];
        choice6 = authorIds[5];
        choice7 = authorIds[6];
        choice8 = authorIds[7];
        choice9 = authorIds[8];
        choice10 = authorIds[9];
        categoryThree = choice1;
    }

    public final String[] commentAuthorNames = new String[10];

    /** Hides the sheet; markers may load again. */
    public final void hideSheets() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        markerUpdateBlocked = false;
    }

    /** Folds the sheet down to its header. */
    public final void closeSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * What the sheet shows: MAP_MODE puts the marker in view on the map, LIST_MODE opens the sheet
     * over the map with the comments loaded anew.
     */
    public final void switchMode(int mode) {
        lastMode = sheetMode;
        sheetMode = mode;
        if (mode == LIST_MODE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            NetworkContext.load(new NetworkContext(), markerId);
        } else if (currentMarker != null) {
            followLocation = false;
            moveCamera(currentMarker, 0f, cameraZoom, cameraTilt);
        }
    }

    /** The profile of a comment's author. */
    public final void showChoice(String userId) {
        if (userId == null || userId.length() == 0) {
            return;
        }
        playClickSound();
        Intent intent = new Intent(this, Other_Profile_Activity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("server", server);
        startActivity(intent);
    }

    /** Answers the comment of the row (1 to 10) whose author is userId. */
    public final void selectChoice(String userId, String row) {
        if (userId == null || userId.length() == 0) {
            return;
        }
        playClickSound();
        int index = Integer.parseInt(row) - 1;
        commentText = commentAuthorNames[index] + ", ";
        addCommentSheetButton.performClick();
    }

    /** The marker's menu for category "marker"; any other category is a comment row's author. */
    public final void selectCategory(String category, String row) {
        if (!category.equals(MARKER_CATEGORY)) {
            selectChoice(category, row);
            return;
        }
        LinearLayout items = new LinearLayout(this);
        items.setOrientation(LinearLayout.VERTICAL);
        Button info = new Button(this);
        info.setText(R.string.main_marker_options_info);
        info.setOnClickListener(new MarkerActionListener(this, 0));
        items.addView(info);
        Button place = new Button(this);
        place.setText(R.string.main_button_camera);
        place.setOnClickListener(new MarkerActionListener(this, 1));
        items.addView(place);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(kindLabel(markerType));
        builder.setView(items);
        // Only the author may take the marker away.
        if (authorId.equals(getUserId())) {
            builder.setNegativeButton(R.string.main_marker_delete, new MarkerOrCommentDeleteDialogListener(this, 0));
        }
        builder.setPositiveButton(R.string.cancel_button_text, new MainDismissClickListener(this));
        builder.create().show();
    }

    public static final String MARKER_CATEGORY = "marker";

    /** The speed limit at the open marker (SpeedDialogClickListener sends it). */
    public final void showSpeedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        speedEditText = new EditText(this);
        speedEditText.setHint(R.string.main_speed_hint);
        speedEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setTitle(R.string.main_marker_options_speed);
        builder.setView(speedEditText);
        builder.setPositiveButton(R.string.ok_button_text, new SpeedDialogClickListener(this));
        builder.setNegativeButton(R.string.cancel_button_text, new MainDismissClickListener(this));
        builder.create().show();
    }

    /** The comment dialog of the open marker, for a user who has accepted the terms of use. */
    public final void showTerms() {
        playClickSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sheet_comment, null);
        commentEditText = view.findViewById(R.id.editcomment);
        commentEditText.setText(commentText);
        // A prefilled answer is offered once.
        commentText = "";
        builder.setView(view);
        builder.setMessage(R.string.chat_write_message);
        builder.setPositiveButton(R.string.ok_button_text, new CommentDialogClickListener(this, 0));
        builder.setNegativeButton(R.string.cancel_button_text, new SupportRequestClickListener(this, 0));
        builder.create().show();
    }

    /**
     * The terms of use that a signed-in user accepts before the first comment. The positive button
     * closes the dialog only with the box ticked (TermsCheckListener).
     */
    public final void signIn() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox agreement = view.findViewById(R.id.checkAgreement);
        TextView termsLink = view.findViewById(R.id.button);
        builder.setView(view);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        builder.setPositiveButton(R.string.ok_button_text, new CancelDialogListener(0));
        builder.setNegativeButton(R.string.cancel_button_text, new DialogCancelListener());
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        termsLink.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.o(this, 1, dialog));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsCheckListener(this, agreement, dialog));
    }

    public final void onTermsAccepted() {
        showTerms();
    }

    // ---------------------------------------------------------------------------------------------
    // Other screens

    public final void showMenu() {
        menuOpen = true;
        Intent intent = new Intent(this, Menu_Activity.class);
        intent.putExtra("server", server);
        startActivity(intent);
    }

    /** The groups, where the users talk. */
    public final void openChat() {
        chatOpenPending = false;
        Intent intent = new Intent(this, Groups_List_Activity.class);
        putPlace(intent);
        startActivity(intent);
    }

    /**
     * The chat shows what a subscription unlocks only to subscribers, so it opens once the
     * subscription check has answered (MainUiTask 2 waits for it).
     */
    public final void checkAccess(String feature) {
        Log.d("rupay", "check " + feature);
        chatChecked = true;
        if (subscriptionActive || noSubscription) {
            openChat();
            return;
        }
        checkSubscription();
        handler.post(new MainUiTask(this, 2));
    }

    /** Opens a section: "feed" the posts, "cities" the city chats, "menu" the menu. */
    public final void openSection(String section) {
        Intent intent;
        if (section.equals("feed")) {
            intent = new Intent(this, Feed_Posts_List_Activity.class);
        } else if (section.equals("cities")) {
            intent = new Intent(this, Cities_List_Activity.class);
            intent.putExtra("paystatus", subscriptionActive ? 1 : 0);
        } else {
            showMenu();
            return;
        }
        putPlace(intent);
        startActivity(intent);
    }

    public final void showSection(String section) {
        openSection(section);
    }

    /** Before a section opens: the click sound, and the sheet goes. */
    public final void prepareMainAction() {
        playClickSound();
        hideSheets();
    }

    /** The server and the own place, which the list screens start from. */
    public final void putPlace(Intent intent) {
        LatLng place = getCurrentPosition();
        intent.putExtra("server", server);
        intent.putExtra("lat", String.valueOf(place.latitude));
        intent.putExtra("lon", String.valueOf(place.longitude));
    }

    /** Hides the map settings panel. */
    public final void hideMenu() {
        extraPanelShown = false;
        extraPanelState = 0;
        extraPanel.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------------------------------------
    // Texts on screen

    public final void updateUi() {
        buttonLayers.setText(getResources().getString(R.string.main_energy_mode, energySaveMode));
        if (userCountText.length() > 0) {
            buttonUserCount.setText(getResources().getString(R.string.main_user_count, userCountText, userCount));
            if (userCount.length() == 0) {
                MarkerListener.load(new MarkerListener());
            }
        }
        ((TextView) extraPanelText).setText(R.string.main_extra_panel_title);
    }

    public final void updateViews() {
        speedTextView.setText(String.valueOf(speed));
        distanceDesignTextView.setText(speedUnit);
        // A new position alone does not take a map moved by hand back to the user.
        boolean keepFollowUser = followUser;
        updateMapControls();
        followUser = keepFollowUser;
    }

    // ---------------------------------------------------------------------------------------------
    // The filter dialog (DispatchClickListener 1, FilterDialogDismissListener)

    /** The filter dialog is open: its switches start from the kinds shown on the map. */
    public final void onFilterDialogShown() {
        stacMarkersEnabled = showStacCamera;
        stacPostEnabled = showStacPost;
        mobDpsEnabled = showMobDps;
        mobMotobatEnabled = showMobMotobat;
        mobCameraEnabled = showMobCamera;
        mobDtpEnabled = showMobDtp;
        vesiEnabled = showMobVesi;
        remontEnabled = showMobRemont;
        textEnabled = showMobText;
    }

    /** The filter dialog closed: the kinds switched there are shown, and the markers redrawn. */
    public final void applyFilter() {
        showStacCamera = stacMarkersEnabled;
        showStacPost = stacPostEnabled;
        showMobDps = mobDpsEnabled;
        showMobMotobat = mobMotobatEnabled;
        showMobCamera = mobCameraEnabled;
        showMobDtp = mobDtpEnabled;
        showMobVesi = vesiEnabled;
        showMobRemont = remontEnabled;
        showMobText = textEnabled;
        refreshMap();
    }

    // ---------------------------------------------------------------------------------------------
    // Status, subscription and ads

    public final void onStatusLoaded() {
        statusShown = true;
        initialized = true;
        enabled = !adsFraudDetected;
        checkSubscription();
    }

    /** A failed status request is tried again a few times. */
    public static void onRequestFailed(Main_Activity activity) {
        activity.statusCounter++;
        if (activity.statusCounter <= 3 && !activity.isFinishing()) {
            activity.handler.postDelayed(new MainUiTask(activity, 3), 5000L);
        }
    }

    /** Asks the payment service whether the user has an active subscription. */
    public final void checkSubscription() {
        ru.rustore.sdk.pay.internal.di.a payComponent = ru.rustore.sdk.pay.internal.di.a.u3;
        // Without the payment client nothing is paid for.
        if (payComponent == null) {
            noSubscription = true;
            return;
        }
        ru.rustore.sdk.core.tasks.g<PurchaseAvailabilityResult> task = ((ru.rustore.sdk.pay.e) payComponent.l3.getValue()).a_4.a();
        task.a(new PurchaseAvailabilityCallback(this), null);
        task.a(null, new SignInResultCallback(this));
    }

    /** Ads are shown to users without a subscription, unless the server saw ad fraud. */
    public final boolean isAllowed() {
        return !subscriptionActive && !adsFraudDetected && !isFinishing();
    }

    /** Loads an interstitial ad. */
    public final void runFirstAction() {
        String unitId = "YOUR_YANDEX_AD_UNIT_ID";
        if (deviceHashes.contains(getDeviceHash())) {
            unitId = "demo-interstitial-yandex";
        }
        com.yandex.mobile.ads.interstitial.InterstitialAdLoader loader =
                new com.yandex.mobile.ads.interstitial.InterstitialAdLoader(this);
        loader.setAdLoadListener(new InterstitialLoadListener());
        loader.loadAd(new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder(unitId).build());
    }

    /** Shows the loaded ad over a short loading dialog (AdDialogShowListener). */
    public final void runSecondAction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.main_loading_ad);
        loadingDialog = builder.create();
        adDialog = loadingDialog;
        loadingDialog.setOnShowListener(new AdDialogShowListener(this, ""));
        loadingDialog.show();
    }

    /** The MD5 of ANDROID_ID, by which the ad service knows test devices. */
    public final String getDeviceHash() {
        String androidId = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(String.valueOf(androidId).getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The update dialog (MainDialogRunnable 2): the store page. */
    public final void startPrimaryAction() {
        playClickSound();
        openStorePage();
    }

    /** The update dialog: later. */
    public final void startSecondaryAction() {
        playClickSound();
    }

    // ---------------------------------------------------------------------------------------------
    // Links the app was opened with

    /** The link as text, for the log and the share fields. */
    public static String getLinkFromUri(Uri data) {
        return Uri.decode(data.toString());
    }

    /** geo:lat,lon — the map opens at that place with a marker (MapReadyHandler). */
    public final void openGeoUri(Uri data) {
        String place = data.getSchemeSpecificPart();
        int query = place.indexOf('?');
        if (query >= 0) {
            place = place.substring(0, query);
        }
        String[] parts = place.split(",");
        if (parts.length < 2) {
            throw new IllegalArgumentException("no place in " + data);
        }
        sharedLatitude = Double.parseDouble(parts[0].trim());
        sharedLongitude = Double.parseDouble(parts[1].trim());
        hasSharedLocation = true;
        followLocation = false;
        locationMode = 1;
    }

    /**
     * A shared link (service/ShortUrlRequester): a marker opens at its place, a group its messages,
     * a feed post the feed.
     */
    public final void openHttpsUri(Uri data) {
        String link = getLinkFromUri(data);
        String contentId = linkValue(link, "contentid");
        if (link.contains("share_marker")) {
            sharedLatitude = Double.parseDouble(linkValue(link, "contentlat"));
            sharedLongitude = Double.parseDouble(linkValue(link, "contentlon"));
            hasSharedLocation = true;
            followLocation = false;
            locationMode = 1;
            taskMode = 1;
        } else if (link.contains("share_group")) {
            Intent intent = new Intent(this, Group_Messages_List_Activity.class);
            intent.putExtra("groupid", contentId);
            intent.putExtra("server", server);
            startActivity(intent);
        } else if (link.contains("share_feed_message")) {
            Intent intent = new Intent(this, Feed_Posts_List_Activity.class);
            putPlace(intent);
            intent.putExtra("repostid", contentId);
            startActivity(intent);
        }
    }

    /** The value after "name=" in a shared link, up to the next separator. */
    public static String linkValue(String link, String name) {
        int start = link.indexOf(name + "=");
        if (start < 0) {
            throw new IllegalArgumentException("no " + name + " in " + link);
        }
        start += name.length() + 1;
        int end = start;
        while (end < link.length() && "&?#".indexOf(link.charAt(end)) < 0) {
            end++;
        }
        return link.substring(start, end);
    }

    /** After the own marker was deleted (ActivityMessageSentCallback): the sheet goes. */
    public static void runDeferred(Main_Activity activity) {
        activity.hideSheets();
    }

    // ---------------------------------------------------------------------------------------------
    // Requests. Each holder owns its client; the reply parsers take the holder.

    /** A POST of form fields (name, value, name, value...) to base + path. */
    public static okhttp3.Request formRequest(String base, String path, String... fields) {
        okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
        formBuilder.setType(okhttp3.MultipartBody.FORM);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            formBuilder.addFormDataPart(fields[i], fields[i + 1]);
        }
        okhttp3.MultipartBody body = formBuilder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), base, path, requestBuilder);
        requestBuilder.method("POST", body);
        return requestBuilder.build();
    }

    /**
     * The markers around a point: markers/load_markers.php with user_id, lat and lon; the reply
     * (tp, lt, ln, id, sd, az, nm, ps, pp, hs, mn per marker) goes to MarkersResponseCallback.
     * load, start and execute are the same call.
     */
    public final class MarkerTask {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void load(MarkerTask task, double lat, double lon) {
            Main_Activity activity = task.activity;
            activity.markersLoading = true;
            activity.markersLat = lat;
            activity.markersLon = lon;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/load_markers.php",
                    "user_id", activity.getUserId(), "lat", String.valueOf(lat), "lon", String.valueOf(lon));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new MarkersResponseCallback(task));
        }

        public static void start(MarkerTask task, double lat, double lon) {
            load(task, lat, lon);
        }

        public static void execute(MarkerTask task, double lat, double lon) {
            load(task, lat, lon);
        }
    }

    /** Reloads the markers of a place after a while (the energy level sets how long). */
    public final class MarkersRefresh implements Runnable {
        public final Main_Activity activity = Main_Activity.this;
        public double lat, lon;

        public static void schedule(MarkersRefresh task, double lat, double lon) {
            Main_Activity activity = task.activity;
            task.lat = lat;
            task.lon = lon;
            if (activity.scheduledRefresh != null) {
                activity.handler.removeCallbacks(activity.scheduledRefresh);
            }
            activity.scheduledRefresh = task;
            activity.handler.postDelayed(task, activity.markersRefreshMillis);
        }

        @Override
        public final void run() {
            if (activity.isFinishing() || activity.paused || activity.stopped || activity.markersLoading) {
                return;
            }
            // While the sheet is open the markers stay; the reload waits until it is hidden.
            if (activity.markerUpdateBlocked) {
                activity.reloadLatitude = lat;
                activity.reloadLongitude = lon;
                activity.reloadOnSheetHidden = true;
                return;
            }
            MarkerTask.load(activity.new MarkerTask(), lat, lon);
        }
    }

    public MarkersRefresh scheduledRefresh;

    /**
     * The details of a marker: markers/load_marker_info.php with user_id and id; UserInfoCallback
     * takes the reply.
     */
    public final class UserInfoContext {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void load(UserInfoContext task, com.google.android.gms.maps.model.f marker, int id) {
            Main_Activity activity = task.activity;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/load_marker_info.php",
                    "user_id", activity.getUserId(), "id", String.valueOf(id));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new UserInfoCallback(task, marker));
        }
    }

    /**
     * The comments of a marker: markers/load_marker_comments.php with user_id and id;
     * NetworkTextCallback hands the reply text to the sheet.
     */
    public final class NetworkContext {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void load(NetworkContext task, int id) {
            Main_Activity activity = task.activity;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/load_marker_comments.php",
                    "user_id", activity.getUserId(), "id", String.valueOf(id));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new NetworkTextCallback(task));
        }
    }

    /**
     * The server's status for this user: markers/status.php with user_id and app_build;
     * StatusResponseCallback takes the reply (ad fraud, a newer version, the server clock).
     */
    public final class StatusContext {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void execute(StatusContext task) {
            Main_Activity activity = task.activity;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/status.php",
                    "user_id", activity.getUserId(),
                    "app_build", activity.getResources().getString(R.string.application_build));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new StatusResponseCallback(task));
        }
    }

    /** The users online: markers/user_count.php with user_id; UcResponseCallback takes the reply. */
    public final class MarkerListener {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void load(MarkerListener task) {
            Main_Activity activity = task.activity;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/user_count.php", "user_id", activity.getUserId());
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new UcResponseCallback(task));
        }
    }

    /** Holder of a confirmation's reply (ActivityListResponseCallback). */
    public class ConfirmRequest {
        public final Main_Activity mainActivity = Main_Activity.this;
    }

    /** "Still there": markers/confirm_marker.php with user_id and id. */
    public final class MarkerActionTask extends ConfirmRequest {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(MarkerActionTask task, String id, String groupId) {
            Main_Activity activity = task.mainActivity;
            Log.d("marker", "confirm " + id + " of group " + groupId);
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/confirm_marker.php",
                    "user_id", activity.getUserId(), "id", id);
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new ActivityListResponseCallback(task));
        }
    }

    /** Holder of a denial's reply (JsonArrayResponseCallback). */
    public class ArrayHolder {
        public final Main_Activity activity = Main_Activity.this;
    }

    /** "No longer there" for the marker at a point: markers/deny_marker.php with user_id and id. */
    public final class PointRequest extends ArrayHolder {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void send(PointRequest task, String lat, String lon) {
            Main_Activity activity = task.activity;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/deny_marker.php",
                    "user_id", activity.getUserId(),
                    "id", String.valueOf(activity.markerIdAt(Double.parseDouble(lat), Double.parseDouble(lon))));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new JsonArrayResponseCallback(task));
        }
    }

    /** The id of the loaded marker at a point, or of the open one. */
    public final int markerIdAt(double lat, double lon) {
        double[][] rows = markerData;
        if (rows != null) {
            for (double[] row : rows) {
                if (row[1] == lat && row[2] == lon) {
                    return (int) row[3];
                }
            }
        }
        return markerId;
    }

    /** The author takes the own marker away: markers/deny_marker.php by the author deletes it. */
    public final class CommentDeleteRequest {
        public final Main_Activity mainActivity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void send(CommentDeleteRequest task, String id) {
            Main_Activity activity = task.mainActivity;
            activity.pendingDeleteId = id;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/deny_marker.php",
                    "user_id", activity.getUserId(), "id", id);
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new ActivityMessageSentCallback(task));
        }
    }

    /**
     * A new marker: markers/add_marker.php with user_id, type, lat, lon, text and azimuth;
     * ActivityResponseCallback reloads the markers when the server took it.
     */
    public final class TextUpdateRequest {
        public final Main_Activity mainActivity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void send(TextUpdateRequest task, int type, double lat, double lon, String message) {
            Main_Activity activity = task.mainActivity;
            activity.pendingText = activity.messageText;
            okhttp3.Request request = formRequest(activity.baseUrl, "markers/add_marker.php",
                    "user_id", activity.getUserId(), "type", String.valueOf(type),
                    "lat", String.valueOf(lat), "lon", String.valueOf(lon),
                    "text", activity.pendingText, "azimuth", String.valueOf(activity.bearing));
            com.caverock.androidsvg.j.b(task.client, task.client, request).enqueue(new ActivityResponseCallback(task));
            activity.showToast(message);
        }
    }

    /** Holder of a new comment's reply (ActivityPollResponseCallback). */
    public class PollRequest {
        public final Main_Activity mainActivity = Main_Activity.this;
    }

    /** The client of the comment dialog (CommentDialogClickListener). */
    public final class CommentClientHolder extends PollRequest {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Main_Activity outer = Main_Activity.this;
    }

    /** Holder of a speed limit's reply (MainLoadCallback). */
    public class MainLoadHolder {
        public final Main_Activity activity = Main_Activity.this;
    }

    /** The client of the speed dialog (SpeedDialogClickListener). */
    public final class SpeedClientHolder extends MainLoadHolder {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Main_Activity outer = Main_Activity.this;
    }

    /** The markers and users around the own place (the refresh button). */
    public final class LocationTask {
        public final Main_Activity activity = Main_Activity.this;

        public static void start(LocationTask task, String lat, String lon) {
            Main_Activity activity = task.activity;
            MarkerTask.load(activity.new MarkerTask(), Double.parseDouble(lat), Double.parseDouble(lon));
            MarkerListener.load(activity.new MarkerListener());
        }
    }

    /** The task a shared link left (taskMode 1): the shared marker's place, once. */
    public final class TaskDispatcher {
        public final Main_Activity activity = Main_Activity.this;

        public static void execute(TaskDispatcher task) {
            Main_Activity activity = task.activity;
            if (activity.hasSharedLocation) {
                MarkerTask.load(activity.new MarkerTask(), activity.sharedLatitude, activity.sharedLongitude);
                activity.processMarker(new LatLng(activity.sharedLatitude, activity.sharedLongitude));
            }
        }
    }

    /** The client of the push token registration (TokenCompleteListener). */
    public final class HttpHolder {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** The client that reports a purchase's order id (ProfileResultCallback). */
    public final class OrderCheckTask {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** The client of a marker's repost (MarkerShareListener). */
    public final class RepostTask {
        public final Main_Activity activity = Main_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** The map's answer when a camera animation ends: the zoom buttons work again. */
    public final class CameraCallback implements com.google.android.gms.maps.b.a {
        @Override
        public final void onFinish() {
            zoomAnimating = false;
            updateMapControls();
        }

        @Override
        public final void onCancel() {
            zoomAnimating = false;
        }
    }

    /** Keeps the loaded interstitial ad and listens to it while it is shown. */
    public final class InterstitialLoadListener implements com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener {
        public final Main_Activity outer = Main_Activity.this;

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            outer.interstitialAd = ad;
            ad.setAdEventListener(new InterstitialCallback());
        }

        @Override
        public final void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) {
            outer.interstitialAd = null;
        }

        /** When the ad closes, its loading dialog goes too (ViewUpdateRunnable 0). */
        public final class InterstitialCallback implements com.yandex.mobile.ads.interstitial.InterstitialAdEventListener {
            public final InterstitialLoadListener outerHolder = InterstitialLoadListener.this;

            @Override
            public final void onAdShown() {
            }

            @Override
            public final void onAdFailedToShow(com.yandex.mobile.ads.common.AdError error) {
                outer.runOnUiThread(new ViewUpdateRunnable(0, this));
            }

            @Override
            public final void onAdDismissed() {
                outer.interstitialAd = null;
                outer.runOnUiThread(new ViewUpdateRunnable(0, this));
            }

            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdImpression(com.yandex.mobile.ads.common.ImpressionData data) {
            }
        }
    }

}
