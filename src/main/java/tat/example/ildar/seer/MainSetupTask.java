/*
 * Runs the main screen's setup against the given Main_Activity and writes its results into the
 * activity's fields. It counts launches and loads flags from the "mysettings" preferences, looks
 * up views, and loads sounds. It attaches click listeners, starts text-to-speech when the Google
 * engine package is installed, and calls continueSetup. On API 26 and later it creates two
 * notification channels, then prepares the hidden bottom sheet with its ten numbered comment rows.
 * Last, it hands a geo or https link from the launching intent to the activity. View lookups
 * always happen, while listener attachment and text-to-speech are skipped once the activity is
 * finishing.
 */
package tat.example.ildar.seer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mobile.ads.impl.J1;
import com.yandex.mobile.ads.impl.L5;
import com.yandex.mobile.ads.impl.N2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps the activity it configures; run takes no other input and reads the activity's preferences,
 * views, resources and intent.
 */
public final class MainSetupTask implements Runnable {
    public final Main_Activity activity;

    public MainSetupTask(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int state = Main_Activity.initState;
        Main_Activity activity = this.activity;
        // Mode 0 is Context.MODE_PRIVATE; the preferences object is kept on the activity, and
        // every later read in this method goes through it.
        activity.settings = activity.getSharedPreferences("mysettings", 0);
        // Launch counter: a stored value of 4 gives launchCount 5, and a missing key gives 1; the
        // new count is written back immediately, so each run raises the stored value by one.
        if (activity.settings.contains("start")) {
            activity.launchCount = activity.settings.getInt("start", 0) + 1;
        } else {
            activity.launchCount = 1;
        }
        // saveInt takes the value first and the key second, while saveBoolean takes the key first.
        activity.saveInt(activity.launchCount, "start");
        // When tellfriends is missing it is written as false, but toldFriends is not assigned, so
        // the field keeps whatever value it already had.
        if (activity.settings.contains("tellfriends")) {
            activity.toldFriends = activity.settings.getBoolean("tellfriends", false);
        } else {
            activity.saveBoolean("tellfriends", false);
        }
        // likeapp and likeappsuccessful are only read here, never created; likeappsuccessful is
        // written as true by DialogClickHandler in mode 0, so the flag appears on a later run.
        if (activity.settings.contains("likeapp")) {
            activity.likedApp = activity.settings.getBoolean("likeapp", false);
        }
        if (activity.settings.contains("likeappsuccessful")) {
            activity.likeAppSuccessful = activity.settings.getBoolean("likeappsuccessful", false);
        }
        // Every lookup below needs the activity's content view to be in place already;
        // findViewById returns null for an id the view tree lacks, and each cast requires the view
        // to be of the stated type.
        activity.signImageView = (ImageView) activity.findViewById(R.id.signImageView);
        activity.addSignImageView = (ImageView) activity.findViewById(R.id.addSignImageView);
        activity.notifiImageView = (ImageView) activity.findViewById(R.id.notifiImageView);
        activity.buttonMenu = (Button) activity.findViewById(R.id.buttonMenu);
        activity.buttonDps = (Button) activity.findViewById(R.id.buttonDps);
        activity.buttonCamera = (Button) activity.findViewById(R.id.buttonCamera);
        activity.buttonGroups = (Button) activity.findViewById(R.id.buttonGroups);
        activity.buttonLocation = (Button) activity.findViewById(R.id.buttonLocation);
        activity.buttonZoomIn = (Button) activity.findViewById(R.id.buttonZoomIn);
        activity.buttonZoomOut = (Button) activity.findViewById(R.id.buttonZoomOut);
        activity.buttonLayers = (Button) activity.findViewById(R.id.buttonLayers);
        activity.buttonUserCount = (Button) activity.findViewById(R.id.buttonUserCount);
        activity.buttonRezhim = (Button) activity.findViewById(R.id.buttonRezhim);
        activity.buttonSettings = (Button) activity.findViewById(R.id.buttonSettings);
        activity.buttonFilter = (Button) activity.findViewById(R.id.buttonFilter);
        activity.buttonAccept = (Button) activity.findViewById(R.id.buttonAccept);
        activity.buttonDecline = (Button) activity.findViewById(R.id.buttonDecline);
        activity.buttonProfile = (Button) activity.findViewById(R.id.buttonProfile);
        activity.buttonMedal = (Button) activity.findViewById(R.id.buttonMedal);
        activity.buttonTilt = (Button) activity.findViewById(R.id.buttonTilt);
        activity.buttonQuestion = (Button) activity.findViewById(R.id.buttonQuestion);
        activity.speedTextView = (TextView) activity.findViewById(R.id.speedTextView);
        activity.distanceTextView = (TextView) activity.findViewById(R.id.distanceTextView);
        activity.distanceDesignTextView = (TextView) activity.findViewById(R.id.distanceDesignTextView);
        activity.testTextView = (TextView) activity.findViewById(R.id.testTextView);
        activity.avtoDoriaTextView = (TextView) activity.findViewById(R.id.avtoDoriaTextView);
        activity.avtoUraganTextView = (TextView) activity.findViewById(R.id.avtoUraganTextView);
        activity.coordinator = (CoordinatorLayout) activity.findViewById(R.id.coordinator);
        // MediaPlayer.create prepares the player itself and returns null when creation fails, so
        // beeperPlayer can be null after this line.
        activity.beeperPlayer = MediaPlayer.create(activity, R.raw.beeper);
        // Up to ten sounds can play at once. The load listener is set before the two load calls,
        // so no completion callback can arrive before it is registered. The ids returned by load
        // are stored right away, even though the sounds may still be loading.
        activity.soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        activity.soundPool.setOnLoadCompleteListener(new SoundLoadListener(activity));
        // The last argument of load is the priority, 1 for both sounds.
        activity.clickSoundId = activity.soundPool.load(activity, R.raw.click, 1);
        activity.alertSoundId = activity.soundPool.load(activity, R.raw.alert, 1);
        // Listeners are attached only while the activity is not finishing. Several listener
        // classes take an extra int, and the same class is given different values for different
        // views, for example ModeClickListener with 1 for buttonLayers and 0 for ava6.
        if (!activity.isFinishing()) {
            activity.buttonDps.setOnClickListener(new ActionClickListener(activity, 0));
            activity.buttonCamera.setOnClickListener(new FragmentClickHandler(activity, 0));
            activity.buttonGroups.setOnClickListener(new PaymentClickListener(activity, 0));
            activity.buttonMenu.setOnClickListener(new L5(1, activity));
            activity.buttonLocation.setOnClickListener(new LocationModeClickListener(activity));
            activity.buttonZoomIn.setOnClickListener(new CameraZoomClickListener(activity));
            activity.buttonZoomOut.setOnClickListener(new com.yandex.div.internal.widget.a(activity, 1));
            activity.buttonLayers.setOnClickListener(new ModeClickListener(activity, 1));
            activity.buttonUserCount.setOnClickListener(new ActivityClickListener(activity, 1));
            activity.buttonSettings.setOnClickListener(new VisibilityToggleListener(activity, 1));
            activity.buttonFilter.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.DispatchClickListener(1, activity));
            activity.buttonRezhim.setOnClickListener(new MenuActionClickListener(activity, 0));
            activity.buttonTilt.setOnClickListener(new com.google.android.material.textfield.n(2, activity));
            activity.buttonAccept.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.ActionClickListener(1, activity));
            activity.buttonDecline.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.success.a(1, activity));
            activity.buttonMedal.setOnClickListener(new MainMedalClickListener(activity));
            activity.buttonProfile.setOnClickListener(new ProfileCommentsClickListener(activity, 0));
            activity.speedTextView.setOnClickListener(new MainSpeedToastListener(activity));
            activity.distanceTextView.setOnClickListener(new PayClickListener(activity, 0));
            activity.buttonQuestion.setOnClickListener(new com.google.android.material.textfield.A(1, activity));
        }
        activity.runOnUiThread(new N2(1, activity));
        Log.d("voiceq", "1");
        // getPackageInfo throws NameNotFoundException when the named package is absent, so it
        // works as an install check before the engine is requested by that package name;
        // TtsProgressInitListener receives the initialization result.
        if (!activity.isFinishing()) {
            Log.d("voiceq", "2");
            PackageManager packageManager = activity.getPackageManager();
            try {
                packageManager.getPackageInfo("com.google.android.tts", 0);
                Log.d("voiceq", "3");
                activity.tts = new TextToSpeech(activity, new TtsProgressInitListener(activity), "com.google.android.tts");
            } catch (PackageManager.NameNotFoundException e) {
                // The Google speech engine is not installed, so no TextToSpeech is created
                Log.d("voiceq", "12");
                activity.runOnUiThread(new J1(3, activity));
            }
        }
        // continueSetup is called whether or not the activity is finishing, after listeners and
        // text-to-speech have been handled.
        activity.continueSetup();
        // The notification sound is an android.resource URI made from the package name and a fixed
        // path. Both channels below share it and the audio attributes, which mark the sound as
        // sonification content used as an alarm.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
        Uri soundUri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131820559");
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
        // NotificationChannel exists only from API level 26, so older devices get no channels from
        // this code. Lights, light colour, vibration and sound are set before
        // createNotificationChannel, because the system keeps the settings a channel had when it
        // was first created and ignores most later changes.
        if (Build.VERSION.SDK_INT >= 26) {
            NoOpHelper.doNothing();
            NotificationChannel notificationChannel = com.google.android.gms.common.wrappers.c.a(activity.getResources().getString(R.string.title_support));
            LightChannelHelper.enableLights(notificationChannel);
            ChannelColorHelper.applyLightColor(notificationChannel);
            VibrationChannelHelper.applyVibration(notificationChannel);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
            NoOpHelper.doNothing();
            // The second channel receives the same settings as the first; only the title string
            // passed in differs, title_event_channel instead of title_support.
            NotificationChannel notificationChannel2 = androidx.core.view.accessibility.t.a(activity.getResources().getString(R.string.title_event_channel));
            LightChannelHelper.enableLights(notificationChannel2);
            ChannelColorHelper.applyLightColor(notificationChannel2);
            VibrationChannelHelper.applyVibration(notificationChannel2);
            notificationChannel2.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel2);
        }
        // Five fixed strings are appended to deviceHashes each time run executes.
        activity.deviceHashes.add("BB49147A374B377E81C6CC063EA705AD");
        activity.deviceHashes.add("9776ADEC9DFDEE7256FDF345A15DA224");
        activity.deviceHashes.add("FB32F29BB77FFF23943DA67307F8E24F");
        activity.deviceHashes.add("F219038E7CD721549DC26FF70551AF75");
        activity.deviceHashes.add("8F31CA461692AE2F8CD800B6CE444A8D");
        // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet starts hidden.
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout that carries a BottomSheetBehavior, and this call sits outside the try
        // below.
        activity.bottomSheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheet));
        activity.bottomSheetBehavior.setState(5);
        activity.nameSheet = (TextView) activity.findViewById(R.id.nameSheet);
        activity.speedSheet = (TextView) activity.findViewById(R.id.speedSheet);
        activity.timeSheet = (TextView) activity.findViewById(R.id.timeSheet);
        activity.authorSheet = (TextView) activity.findViewById(R.id.authorSheet);
        activity.acceptUserCountSheet = (TextView) activity.findViewById(R.id.acceptUserCountSheet);
        TextView repostCountView = (TextView) activity.findViewById(R.id.repostCount);
        activity.iconImageView = (ImageView) activity.findViewById(R.id.iconImageView);
        activity.yesSheetButton = (Button) activity.findViewById(R.id.yesSheetButton);
        activity.commentSheetButton = (Button) activity.findViewById(R.id.commentSheetButton);
        activity.noSheetButton = (Button) activity.findViewById(R.id.noSheetButton);
        activity.addCommentSheetButton = (Button) activity.findViewById(R.id.addCommentSheetButton);
        activity.menuSheetButton = (Button) activity.findViewById(R.id.menuSheetButton);
        activity.shareSheetButton = (ImageView) activity.findViewById(R.id.shareSheetButton);
        activity.hashTagTextView = (TextView) activity.findViewById(R.id.hashTagTextView);
        activity.groupNameTextView = (TextView) activity.findViewById(R.id.groupNameTextView);
        activity.groupAvaImageView = (ImageView) activity.findViewById(R.id.groupAvaImageView);
        activity.comment1 = (TextView) activity.findViewById(R.id.comment1);
        activity.comment2 = (TextView) activity.findViewById(R.id.comment2);
        activity.comment3 = (TextView) activity.findViewById(R.id.comment3);
        activity.comment4 = (TextView) activity.findViewById(R.id.comment4);
        activity.comment5 = (TextView) activity.findViewById(R.id.comment5);
        activity.comment6 = (TextView) activity.findViewById(R.id.comment6);
        activity.comment7 = (TextView) activity.findViewById(R.id.comment7);
        activity.comment8 = (TextView) activity.findViewById(R.id.comment8);
        activity.comment9 = (TextView) activity.findViewById(R.id.comment9);
        activity.comment10 = (TextView) activity.findViewById(R.id.comment10);
        activity.time1 = (TextView) activity.findViewById(R.id.time1);
        activity.time2 = (TextView) activity.findViewById(R.id.time2);
        activity.time3 = (TextView) activity.findViewById(R.id.time3);
        activity.time4 = (TextView) activity.findViewById(R.id.time4);
        activity.time5 = (TextView) activity.findViewById(R.id.time5);
        activity.time6 = (TextView) activity.findViewById(R.id.time6);
        activity.time7 = (TextView) activity.findViewById(R.id.time7);
        activity.time8 = (TextView) activity.findViewById(R.id.time8);
        activity.time9 = (TextView) activity.findViewById(R.id.time9);
        activity.time10 = (TextView) activity.findViewById(R.id.time10);
        activity.author1 = (TextView) activity.findViewById(R.id.author1);
        activity.author2 = (TextView) activity.findViewById(R.id.author2);
        activity.author3 = (TextView) activity.findViewById(R.id.author3);
        activity.author4 = (TextView) activity.findViewById(R.id.author4);
        activity.author5 = (TextView) activity.findViewById(R.id.author5);
        activity.author6 = (TextView) activity.findViewById(R.id.author6);
        activity.author7 = (TextView) activity.findViewById(R.id.author7);
        activity.author8 = (TextView) activity.findViewById(R.id.author8);
        activity.author9 = (TextView) activity.findViewById(R.id.author9);
        activity.author10 = (TextView) activity.findViewById(R.id.author10);
        activity.ava1 = (ImageView) activity.findViewById(R.id.ava1);
        activity.ava2 = (ImageView) activity.findViewById(R.id.ava2);
        activity.ava3 = (ImageView) activity.findViewById(R.id.ava3);
        activity.ava4 = (ImageView) activity.findViewById(R.id.ava4);
        activity.ava5 = (ImageView) activity.findViewById(R.id.ava5);
        activity.ava6 = (ImageView) activity.findViewById(R.id.ava6);
        activity.ava7 = (ImageView) activity.findViewById(R.id.ava7);
        activity.ava8 = (ImageView) activity.findViewById(R.id.ava8);
        activity.ava9 = (ImageView) activity.findViewById(R.id.ava9);
        activity.ava10 = (ImageView) activity.findViewById(R.id.ava10);
        activity.context1 = (Button) activity.findViewById(R.id.context1);
        activity.context2 = (Button) activity.findViewById(R.id.context2);
        activity.context3 = (Button) activity.findViewById(R.id.context3);
        activity.context4 = (Button) activity.findViewById(R.id.context4);
        activity.context5 = (Button) activity.findViewById(R.id.context5);
        activity.context6 = (Button) activity.findViewById(R.id.context6);
        activity.context7 = (Button) activity.findViewById(R.id.context7);
        activity.context8 = (Button) activity.findViewById(R.id.context8);
        activity.context9 = (Button) activity.findViewById(R.id.context9);
        activity.context10 = (Button) activity.findViewById(R.id.context10);
        // ShowViewRunnable is posted to the UI thread only after every sheet view field above is
        // assigned; the state listener is then attached to the behaviour created earlier.
        activity.runOnUiThread(new ShowViewRunnable(activity));
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        BottomSheetStateListener stateListener = new BottomSheetStateListener(activity);
        behavior.addBottomSheetCallback(stateListener);
        // A second finishing check covers the sheet buttons and the ten author, ava and context
        // views. Classes are shared across views with different ints, for example
        // MainButtonClickListener gets 1 for author1 and 0 for context5, and SwitchClickListener
        // gets 1 for yesSheetButton and 0 for groupNameTextView.
        if (!activity.isFinishing()) {
            activity.commentSheetButton.setOnClickListener(new SheetToggleListener(activity, 0));
            activity.yesSheetButton.setOnClickListener(new SwitchClickListener(activity, 1));
            activity.noSheetButton.setOnClickListener(new MainOrTermsClickListener(activity, 0));
            activity.addCommentSheetButton.setOnClickListener(new SignInClickListener(activity, 0));
            activity.menuSheetButton.setOnClickListener(new MultiActionClickListener(activity, 0));
            activity.shareSheetButton.setOnClickListener(new MarkerShareListener(activity, 0));
            activity.hashTagTextView.setOnClickListener(new CommentsOrOwnPlaceClickListener(activity, 0));
            activity.groupNameTextView.setOnClickListener(new SwitchClickListener(activity, 0));
            activity.groupAvaImageView.setOnClickListener(new OpenGroupOrBackClickListener(activity, 0));
            activity.authorSheet.setOnClickListener(new SheetClickListener(activity, 0));
            activity.author1.setOnClickListener(new MainButtonClickListener(activity, 1));
            activity.author2.setOnClickListener(new MainSecondaryButtonClickListener(activity, 1));
            activity.author3.setOnClickListener(new MainTertiaryButtonClickListener(activity, 1));
            activity.author4.setOnClickListener(new MainQuaternaryButtonClickListener(activity, 1));
            activity.author5.setOnClickListener(new MainQuinaryButtonClickListener(activity, 1));
            activity.author6.setOnClickListener(new MainSenaryButtonClickListener(activity, 1));
            activity.author7.setOnClickListener(new MultiActionClickListener(activity, 1));
            activity.author8.setOnClickListener(new MarkerShareListener(activity, 1));
            activity.author9.setOnClickListener(new CommentsOrOwnPlaceClickListener(activity, 1));
            activity.author10.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponActionClickListener(1, activity));
            activity.ava1.setOnClickListener(new OpenGroupOrBackClickListener(activity, 1));
            activity.ava2.setOnClickListener(new SheetClickListener(activity, 1));
            activity.ava3.setOnClickListener(new com.google.android.exoplayer2.ui.F(1, activity));
            activity.ava4.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.f(1, activity));
            activity.ava5.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.g(1, activity));
            activity.ava6.setOnClickListener(new ModeClickListener(activity, 0));
            activity.ava7.setOnClickListener(new ActivityClickListener(activity, 0));
            activity.ava8.setOnClickListener(new VisibilityToggleListener(activity, 0));
            activity.ava9.setOnClickListener(new MainRefreshClickListener(activity));
            activity.ava10.setOnClickListener(new com.yandex.div.internal.widget.menu.a(1, activity));
            activity.context1.setOnClickListener(new PermissionOrHashTagClickListener(activity, 0));
            activity.context2.setOnClickListener(new com.google.android.exoplayer2.ui.n(activity, 1));
            activity.context3.setOnClickListener(new ContextButtonClickListener(activity, 0));
            activity.context4.setOnClickListener(new com.google.android.exoplayer2.ui.p(1, activity));
            activity.context5.setOnClickListener(new MainButtonClickListener(activity, 0));
            activity.context6.setOnClickListener(new MainSecondaryButtonClickListener(activity, 0));
            activity.context7.setOnClickListener(new MainTertiaryButtonClickListener(activity, 0));
            activity.context8.setOnClickListener(new MainQuaternaryButtonClickListener(activity, 0));
            activity.context9.setOnClickListener(new MainQuinaryButtonClickListener(activity, 0));
            activity.context10.setOnClickListener(new MainSenaryButtonClickListener(activity, 0));
        }
        // Intent data is handled only when it is present and has a scheme. getLinkFromUri must
        // return non-null for that data, because requireNonNull then throws NullPointerException,
        // which the catch below does not handle. The link is computed a second time to store it,
        // and openMode becomes 2 for every scheme.
        try {
            Uri data = activity.getIntent().getData();
            if (!(data == null || data.getScheme() == null)) {
                Log.d("urll2", String.valueOf(data.getSchemeSpecificPart()));
                Objects.requireNonNull(Main_Activity.getLinkFromUri(data));
                activity.sharedLink = Main_Activity.getLinkFromUri(data);
                activity.openMode = 2;
                Log.d("urll2", String.valueOf(activity.sharedLink));
                // Scheme matching uses String.equals, so it is exact and case-sensitive: geo goes
                // to openGeoUri, https goes to openHttpsUri, and any other scheme, such as http,
                // only keeps sharedLink and openMode.
                if (data.getScheme().equals("geo")) {
                    activity.openGeoUri(data);
                } else if (data.getScheme().equals("https")) {
                    activity.openHttpsUri(data);
                }
            }
        } catch (IllegalArgumentException e) {
            activity.hasSharedLocation = false;
        }
    }
}
