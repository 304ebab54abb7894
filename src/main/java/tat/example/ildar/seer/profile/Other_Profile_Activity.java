/*
 * Shows another user's profile, chosen by the "user_id" and "server" intent extras. onCreate loads
 * the click sound, picks the server base string, shows the terms dialog when the "termsofuse"
 * preference is not 1, binds the views and calls loadProfile. loadProfile checks the local block
 * list from SharedPreferences. A blocked user gets hidden stats and a message; otherwise the user
 * id is posted as a multipart form to load_other_profile.php and ProfileLoadCallback handles the
 * reply. onResume repeats the terms check once when termsCheckPending is set, and onDestroy
 * releases the SoundPool.
 */
package tat.example.ildar.seer.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.analytics.z;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.MixedActionClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.MultiActionClickListener;

public class Other_Profile_Activity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;

    public ImageView avatarImageView, onlineStatusImageView;
    public Button reportButton;
    public TextView markerCountView, confirmMarkerView, likeMarkerView, myRateView, onlineTextView,
            blockedMessageView;
    public ProgressBar loadingBar;
    public TextView firstStatView,
            secondStatView,
            thirdStatView,
            fourthStatView;

    public String userId, serverName, androidId;
    /**
     * Filled from the "blockuserid" string set; it stays null when that key was never saved, which
     * loadProfile treats as no blocked users.
     */
    public long[] blockedUserIds;
    /**
     * blocked holds the result of the last loadProfile check; termsCheckPending makes onResume run
     * the terms check again once.
     */
    public boolean blocked, termsCheckPending;

    public Toast toast;

    /**
     * clickSoundId is the sample handle returned by SoundPool.load in onCreate and is valid only
     * for that pool.
     */
    public int serverId, clickSoundId;
    /**
     * Guards playClickSound; onDestroy clears it before releasing the pool.
     */
    public boolean soundLoaded;
    public SoundPool soundPool;
    public SharedPreferences preferences;

    public Other_Profile_Activity() {
        new Bundle();
    }

    public final void playClickSound() {
        // Plays once (loop 0) at 12% volume on both channels, at normal rate and priority 1; it
        // does nothing until soundLoaded is true.
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
    }

    public final void loadProfile() {
        // A stored set such as {"12", "40"} becomes the array [12, 40] in the set's iteration
        // order; a non-numeric entry throws NumberFormatException.
        if (preferences.contains("blockuserid")) {
            Set<String> stringSet = preferences.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[stringSet.size()];
            int counter = 0;
            for (String value : stringSet) {
                blockedUserIds[counter] = Long.parseLong(value);
                counter++;
            }
        }
        // Check whether the viewed user is on the local block list
        long userId_long = Long.parseLong(userId);
        // flag stays false when the block list is null or has no entry equal to the parsed userId;
        // for example, list [12, 40] with userId "40" gives true.
        boolean flag = false;
        if (blockedUserIds != null) {
            for (long blockedUserId : blockedUserIds) {
                if (blockedUserId == userId_long) {
                    flag = true;
                    break;
                }
            }
        }
        blocked = flag;
        if (!blocked) {
            firstStatView.setVisibility(View.VISIBLE);
            secondStatView.setVisibility(View.VISIBLE);
            thirdStatView.setVisibility(View.VISIBLE);
            fourthStatView.setVisibility(View.VISIBLE);
            avatarImageView.setVisibility(View.VISIBLE);
            markerCountView.setVisibility(View.VISIBLE);
            confirmMarkerView.setVisibility(View.VISIBLE);
            likeMarkerView.setVisibility(View.VISIBLE);
            myRateView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
            // Each call builds a new holder with its own OkHttpClient, and ProfileLoadCallback
            // uses that holder to reach this activity.
            OtherProfileRequestHolder requestHolder = new OtherProfileRequestHolder();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", userId);
            MultipartBody form = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            z.a(new StringBuilder(), serverName, "users/profiles/load_other_profile.php", requestBuilder);
            requestBuilder.method("POST", form);
            Request request = requestBuilder.build();
            OkHttpClient client = requestHolder.client;
            // The call is enqueued, so the response arrives on an OkHttp worker thread and
            // loadProfile returns at once.
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new ProfileLoadCallback(requestHolder));
        } else {
            firstStatView.setVisibility(View.GONE);
            secondStatView.setVisibility(View.GONE);
            thirdStatView.setVisibility(View.GONE);
            fourthStatView.setVisibility(View.GONE);
            avatarImageView.setVisibility(View.GONE);
            markerCountView.setVisibility(View.GONE);
            confirmMarkerView.setVisibility(View.GONE);
            likeMarkerView.setVisibility(View.GONE);
            myRateView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            // Blocked users see only this message; no request is sent, so no profile data is
            // loaded.
            blockedMessageView.setText(getResources().getString(R.string.blocked_user_text));
        }
        // Listeners are attached on both branches, so the report button works even for a blocked
        // user.
        avatarImageView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.c(3, this));
        reportButton.setOnClickListener(new MultiActionClickListener(2, this));
    }

    public final void showTermsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox checkTerms = v.findViewById(R.id.checkAgreement);
        TextView buttonTerms = v.findViewById(R.id.button);
        dialogBuilder.setView(v);
        dialogBuilder.setTitle(R.string.title_terms_of_use);
        dialogBuilder.setMessage(R.string.alert_terms_of_use);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // a button must close it.
        dialogBuilder.setPositiveButton(R.string.ok_button_text, new DismissClickListener()).setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        buttonTerms.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.u(this, 3, dialog));
        // The positive button's listener is replaced only after show(), because getButton returns
        // null before the dialog is shown; the new listener receives the checkbox and the dialog.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MixedActionClickListener(this, checkTerms, dialog));
    }

    @Override
    public final void onBackPressed() {
        // The click sound plays first, then the activity finishes without calling
        // super.onBackPressed.
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_profile_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener is registered before load so that the completion of this load is not
        // missed.
        soundPool = (new SoundPool.Builder()).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        reportButton = findViewById(R.id.report);
        preferences = getSharedPreferences("mysettings", MODE_PRIVATE);
        Intent intent = getIntent();
        int server = intent.getIntExtra("server", 1);
        // userId must hold a decimal long, because loadProfile parses it with Long.parseLong; null
        // or other text throws there.
        userId = intent.getStringExtra("user_id");
        String REG_RU = getResources().getString(R.string.reg_ru);
        String X5X = getResources().getString(R.string.x5x);
        // Values other than 1 and 2 leave serverName null; a missing extra counts as 1.
        switch (server) {
            case 1 -> serverName = REG_RU;
            case 2 -> serverName = X5X;
        }
        // A missing key or any stored value other than 1, such as 0 or 2, shows the dialog.
        if (!preferences.contains("termsofuse") || !(preferences.getInt("termsofuse", 0) == 1)) {
            showTermsDialog();
        }
        // The views must be bound before loadProfile runs, because it uses them without null
        // checks.
        firstStatView = findViewById(R.id.textView6);
        secondStatView = findViewById(R.id.textView7);
        thirdStatView = findViewById(R.id.textView8);
        fourthStatView = findViewById(R.id.textView11);
        blockedMessageView = findViewById(R.id.textView);
        markerCountView = findViewById(R.id.textViewMarkerCount);
        onlineTextView = findViewById(R.id.userOnlineTextView);
        confirmMarkerView = findViewById(R.id.textViewPosConfirmMyMarker);
        likeMarkerView = findViewById(R.id.textViewPosLikeMyMarker);
        myRateView = findViewById(R.id.textViewMyRate);
        avatarImageView = findViewById(R.id.avatarImageView);
        onlineStatusImageView = findViewById(R.id.userOnlineImageView);
        loadingBar = findViewById(R.id.progressBar);
        loadingBar.setVisibility(View.VISIBLE);
        // The terms dialog may still be open at this point; loading the profile does not wait for
        // the user to accept.
        loadProfile();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (termsCheckPending) {
            // The flag is cleared first, so the dialog appears at most once each time the flag is
            // set.
            termsCheckPending = false;
            if (!preferences.contains("termsofuse") || !(preferences.getInt("termsofuse", 0) == 1)) {
                showTermsDialog();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared before release so playClickSound cannot reach a released pool; the pool is set
        // to null after release.
        soundLoaded = false;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * Pairs this activity with a fresh OkHttpClient for one profile load request.
     */
    public final class OtherProfileRequestHolder {
        public final Other_Profile_Activity activity = Other_Profile_Activity.this;
        public final OkHttpClient client;

        public OtherProfileRequestHolder() {
            client = new OkHttpClient();
        }
    }

    public final class OtherProfileUpdateHolder {
        public final Other_Profile_Activity activity = Other_Profile_Activity.this;
        public final OkHttpClient client;

        public OtherProfileUpdateHolder() {
            client = new OkHttpClient();
        }
    }
}
