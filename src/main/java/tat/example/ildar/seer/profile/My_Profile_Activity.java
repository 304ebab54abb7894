/*
 * Runs the user's profile screen: sign-in state, profile counters, a terms-of-use prompt and the
 * profile picture. onCreate wires the views, the click sound and two activity-result launchers.
 * onStart either marks a stored Google account as signed in and loads the profile, or, with no
 * account, still posts a load request keyed by the device id. Server calls are multipart POSTs
 * built in small inner task classes; each owns an OkHttpClient and hands the reply to a separate
 * callback class. Picked or downloaded images are cropped or cached, and imageSaved, imagePath and
 * cacheImageFile carry that state to the upload tasks.
 */
package tat.example.ildar.seer.profile;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.analytics.z;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.B;
import com.google.android.gms.tasks.C;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.impl.N2;
import com.yandex.mobile.ads.impl.W2;
import com.yandex.mobile.ads.impl.Z2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.DialogConfirmClickListener;
import tat.example.ildar.seer.ProfileResultCallback;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SignInResultCallback;
import tat.example.ildar.seer.cities.ActionRunnable;
import tat.example.ildar.seer.cities.CityTaskRunnable;
import tat.example.ildar.seer.service.DeviceInfo;

public class My_Profile_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Private "mysettings" preferences. A "termsofuse" value of exactly 1 marks the terms as
     * accepted; a missing or other value brings the terms dialog back.
     */
    public SharedPreferences prefs;
    public SignInButton signInButton;
    public Button signOutButton;
    public TextView deleteAccountView;
    public TextView nickView;
    public TextView markerCountView;
    public TextView confirmView;
    public TextView markerConfirmView;
    public TextView posLikeText;
    public TextView markerLikeView;
    public TextView rateText;
    public TextView statusText;
    public EditText textInput;
    public GoogleSignInAccount account;
    public androidx.activity.result.ActivityResultLauncher<Intent> signInLauncher;
    public androidx.activity.result.ActivityResultLauncher<Intent> pickImageLauncher;
    public com.google.android.gms.auth.api.signin.b signInClient;
    /**
     * Becomes true when a stored account is found on the first start or when a sign-in succeeds.
     * onStart sets it to false when no account is stored.
     */
    public boolean signedIn;
    public ImageView avatarView;
    public String userName;
    public String userEmail;
    public String userAccountId;
    /**
     * Set by saveBitmapToCache to the file named "123" in the cache directory. The upload tasks
     * send this file while imageSaved is true.
     */
    public File cacheImageFile;
    /**
     * Source path of the image to preview or upload. The upload tasks take the file extension from
     * its last dot, which is why saveBitmapToCache adds a .jpg suffix that the cached file itself
     * lacks.
     */
    public String imagePath;
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Cleared on the first onStart, so a signed-in user's profile loads once per activity instance
     * rather than on every return to the foreground.
     */
    public boolean firstStart = true;
    public String thankedMarkerFormat;
    public String thankedNickFormat;
    public Toast toast;
    /**
     * Base URL that the endpoint paths are appended to. onCreate picks it from the "server" extra;
     * any value other than 1 or 2 leaves it null.
     */
    public String serverUrl;
    /**
     * True once a downloaded bitmap has been written to cacheImageFile. It tells both upload tasks
     * to send that file instead of cropping imagePath.
     */
    public boolean imageSaved;
    public ProgressBar progressBar;
    public boolean pendingFlag;
    /**
     * When set, the next onResume clears it and checks the stored terms acceptance again.
     */
    public boolean agreementPending;
    public int count;

    public My_Profile_Activity() {
        new Bundle();
    }

    /**
     * Lets background callbacks hand the progress dialog to the UI thread through an
     * ActionRunnable.
     */
    public static void runDialogOnUi(My_Profile_Activity outerActivity, ProgressDialog dialog)
    {
        outerActivity.runOnUiThread(new ActionRunnable(2, dialog));
    }

    /**
     * Blocks the calling thread for two seconds and then posts an N2 runnable to the UI thread.
     * Calling it on the UI thread would freeze the screen for that time.
     */
    public static void runAfterDelay(My_Profile_Activity outerActivity)
    {
        long delayMillis = 2000;
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early. The interrupt flag is restored and the runnable is
            // still posted.
            Thread.currentThread().interrupt();
        }
        outerActivity.runOnUiThread(new N2(3, outerActivity));
    }

    public final void playClickSound()
    {
        // Silent while soundEnabled is false. Otherwise it plays the sample once at 12% volume on
        // both channels, priority 1, no repeat, normal speed.
        if(soundEnabled)
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing the pool frees the loaded click sample together with the pool.
        if (soundPool != null)
            soundPool.release();
    }

    @Override
    public final void onBackPressed() {
        // Plays the click before the screen closes.
        playClickSound();
        finish();
    }

    public final void hideKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Pairs the activity with a fresh OkHttpClient for the anonymous profile load in onStart. The
     * response callback receives this holder, not the activity.
     */
    public final class RequestHolder
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = this.getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        SoundPool.Builder mPlayer = new SoundPool.Builder();
        soundPool = mPlayer.build();
        // The listener is registered before load(), so the completion event for the click sample
        // cannot fire before anyone is listening.
        soundPool.setOnLoadCompleteListener(new MyProfileSoundLoadListener(this));
        // load returns the sample id that playClickSound uses; the sample may not be playable
        // until loading has completed.
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        // Build the sign-in options from the defaults and create the sign-in client.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        this.signInClient = new com.google.android.gms.auth.api.signin.b(this, com.google.android.gms.auth.api.a.a,
                gso, new com.google.android.gms.common.api.internal.ApiExceptionMapper());

        // The caller chooses the server through the "server" extra; a missing extra counts as 1.
        int server = this.getIntent().getIntExtra("server", 1);
        String regRu = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);
        // For example, server 2 selects the x5x string. A value of 3 matches neither branch, so
        // serverUrl stays null.
        if (server == 1)
            serverUrl = regRu;
        else if (server == 2)
            serverUrl = x5x;

        progressBar = findViewById(R.id.progressBar);

        signInButton = findViewById(R.id.signInButton);
        signOutButton = findViewById(R.id.signOutButton);
        deleteAccountView = findViewById(R.id.deleteAccount);

        nickView = findViewById(R.id.textView);
        markerCountView = findViewById(R.id.textViewMarkerCount);
        confirmView = findViewById(R.id.textViewPosConfirm);
        markerConfirmView = findViewById(R.id.textViewPosConfirmMyMarker);
        posLikeText = findViewById(R.id.textViewPosLike);
        markerLikeView = findViewById(R.id.textViewPosLikeMyMarker);
        rateText = findViewById(R.id.textViewMyRate);
        avatarView = findViewById(R.id.avatarImageView);
        statusText = findViewById(R.id.textViewMyStatus);

        // Text placed before and after the other user's nick in the thanks message that
        // applyProfileJson builds.
        thankedNickFormat = getResources().getString(R.string.user_nick_thanked_text);
        thankedMarkerFormat = getResources().getString(R.string.marker_thanked_text);

        // The screen starts in an anonymous, not-signed-in state until a profile response or a
        // sign-in changes it.
        statusText.setText(getResources().getString(R.string.status_not_sign_in));
        statusText.setTextColor(getResources().getColor(R.color.colorNickName));

        nickView.setText(R.string.anonim_text);

        // The terms dialog appears on every creation until the stored value is exactly 1.
        if (!prefs.contains("termsofuse")|| prefs.getInt("termsofuse", 0) != 1)
            showTermsDialog();

        nickView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.a(2, this));
        avatarView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.f(4, this));
        signInButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.g(4, this));
        signOutButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.h(2, this));
        deleteAccountView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.i(2, this));

        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so both launchers are created here rather than when first needed.
        pickImageLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ProfileResultCallback(this));

        signInLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 808 is the request code that requestStoragePermissions uses. Only the first result is
        // checked, so the picker opens whenever the first requested permission was granted.
        if(requestCode == 808 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so one pending request leads to at most one
        // re-check.
        if (agreementPending) {
            agreementPending = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1)
                showTermsDialog();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        GoogleSignInAccount googleAccount = com.google.android.gms.auth.api.signin.a.a(this);
        // A non-null account is treated as already signed in.
        if (googleAccount != null) {
            // Already signed in.
            if(firstStart) {
                firstStart = false;
                LoadProfileTask.sendLoadProfile(new LoadProfileTask());
                signedIn = true;
                signOutButton.setVisibility(View.VISIBLE);
                deleteAccountView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no account the profile is still requested by device id, and UsimFlagCallback
            // receives the reply. signedIn becomes false at once, before any response arrives.
            firstStart = false;
            RequestHolder requestHolder = new RequestHolder();
            runOnUiThread(new Z2(6, requestHolder));

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The device id from DeviceInfo is the key for every profile endpoint, whether or not
            // the user is signed in.
            String userId = getUserId();
            builder.addFormDataPart("user_id", userId);

            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), serverUrl, "users/profiles/load_my_profile.php", aBuilder);
            aBuilder.method("POST", request);
            Request usimFlagReq = aBuilder.build();

            OkHttpClient httpClient = requestHolder.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, usimFlagReq).enqueue(new UsimFlagCallback(requestHolder));

            // Not signed in.
            signedIn = false;
        }
    }


    /**
     * Each call reads the id again from DeviceInfo through the content resolver; the activity
     * keeps no copy.
     */
    public final String getUserId()
    {
        return DeviceInfo.getAltDeviceCode(getContentResolver());
    }

    /**
     * Registers the signed-in Google identity with the server. handleSignInResult fills userName,
     * userEmail and userAccountId before calling it, and ProfileFailureCallback receives the
     * reply.
     */
    public final class CreateProfileTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void sendCreateProfile(CreateProfileTask task)
        {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            My_Profile_Activity outerActivity = task.outerActivity();
            builder.addFormDataPart("user_id", outerActivity.getUserId());
            builder.addFormDataPart("user_name", outerActivity.userName);
            builder.addFormDataPart("user_email", outerActivity.userEmail);
            builder.addFormDataPart("user_acc_id", outerActivity.userAccountId);

            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/create_my_profile.php", aBuilder);
            aBuilder.method("POST", request);
            Request req = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, req).enqueue(new ProfileFailureCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Receives the finished sign-in task. completedTask.i either yields the account or throws
     * ApiException; on an exception only the toast appears and signedIn keeps its earlier value.
     */
    public final void handleSignInResult(C completedTask) {
        try {
            account = (GoogleSignInAccount) completedTask.i(ApiException.class);
            // Signed in successfully, show authenticated UI.
            signedIn = true;
            // The sign-in button is swapped for sign-out and delete-account before the create
            // request is sent.
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);

            showToast(getResources().getString(R.string.toast_your_sign_in));
            // Each field is overwritten only when the account supplies a value, so a null keeps
            // whatever an earlier sign-in stored.
            if (account.getDisplayName() != null)
                userName = account.getDisplayName();
            if (account.getEmail() != null)
                userEmail = account.getEmail();
            if (account.getId() != null)
                userAccountId = account.getId();
            deleteAccountView.setVisibility(View.VISIBLE);
            // Sent last because sendCreateProfile reads the three account fields straight from the
            // activity.
            CreateProfileTask.sendCreateProfile(new CreateProfileTask());
        } catch (ApiException e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.status_not_sign_in));
        }
    }

    /**
     * Fetches the profile for the device id after a stored sign-in, or after saving a downloaded
     * image fails. A W2 runnable is posted to the UI thread first, then the POST is queued with
     * UsimCheckCallback.
     */
    public final class LoadProfileTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void sendLoadProfile(LoadProfileTask task)
        {
            W2 runnable = new W2(4, task);
            My_Profile_Activity outerActivity = task.outerActivity();
            outerActivity.runOnUiThread(runnable);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            String userId = outerActivity.getUserId();
            builder.addFormDataPart("user_id", userId);

            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/load_my_profile.php", aBuilder);
            aBuilder.method("POST", request);
            Request usimCheckReq = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, usimCheckReq).enqueue(new UsimCheckCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Sends a new name with the device id to change_my_name.php. The name comes from the caller,
     * not from userName, and ProfileResponseCallback handles the reply.
     */
    public final class ChangeNameTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void changeName(ChangeNameTask task, String name)
        {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            My_Profile_Activity outerActivity = task.outerActivity();
            builder.addFormDataPart("user_id", outerActivity.getUserId());
            builder.addFormDataPart("user_name", name);

            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/change_my_name.php", aBuilder);
            aBuilder.method("POST", request);
            Request req = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, req).enqueue(new ProfileResponseCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Does nothing when there is no sign-in client. Otherwise it attaches a
     * ProfileLoadedTaskListener, wrapped in a com.google.android.gms.tasks.r, to the task returned
     * by signInClient.d.
     */
    public final void signOut() {
        if(signInClient != null) {
            C task = signInClient.d();
            ProfileLoadedTaskListener listener = new ProfileLoadedTaskListener(this);
            com.google.android.gms.tasks.r callback =
                    new com.google.android.gms.tasks.r(com.google.android.gms.tasks.h.a, listener);
            task.b.a(callback);
            B.i(this).j(callback);
            task.u();
        }
    }

    /**
     * Asks delete_image_profile.php to remove this device's profile image. Only the user id is
     * sent, and ProfileCallback receives the answer.
     */
    public final class DeleteImageTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void deleteImage(DeleteImageTask task)
        {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            My_Profile_Activity outerActivity = task.outerActivity();
            builder.addFormDataPart("user_id", outerActivity.getUserId());

            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/delete_image_profile.php", aBuilder);
            aBuilder.method("POST", request);
            Request statusReq = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, statusReq).enqueue(new ProfileCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Posts the message to the UI thread in a CityTaskRunnable, so network callbacks can call it
     * directly.
     */
    public final void showToast(String message)
    {
        runOnUiThread(new CityTaskRunnable(this, 1, message));
    }

    public final void showTermsDialog()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox agreementBox = view.findViewById(R.id.checkAgreement);
        View closeButton = (TextView) view.findViewById(R.id.button);
        builder.setView(view);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        // The dialog can't be cancelled; the positive button gets its own click handler after show().
        builder.setPositiveButton(R.string.ok_button_text, new EmptyDialogListener()).setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        closeButton.setOnClickListener(
                new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.a(this, 2, dialog));
        // getButton returns a button only after show(). Setting its listener directly replaces the
        // builder's listener, including the automatic dismiss, so DialogConfirmClickListener gets
        // the checkbox and the dialog and decides for itself whether to close.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogConfirmClickListener(this, agreementBox, dialog, 1));
    }

    /**
     * Uploads the chosen image as the multipart field "image" to upload_large_image_profile.php.
     * When no cached copy exists, it first posts a com.google.android.exoplayer2.source.F runnable
     * to the UI thread and then crops the image on the calling thread.
     */
    public final class UploadLargeImageTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void uploadLargeImage(UploadLargeImageTask task)
        {
            My_Profile_Activity outerActivity = task.outerActivity();
            if (!outerActivity.imageSaved)
                outerActivity.runOnUiThread(new com.google.android.exoplayer2.source.F(5, task));
            // imageSaved picks the source: the file cached by saveBitmapToCache, or a fresh
            // 500x500 crop of imagePath.
            File file = outerActivity.imageSaved ?
                    outerActivity.cacheImageFile : outerActivity.cropAndSaveImage(outerActivity.imagePath, true);
            String sourceFileUri = outerActivity.imagePath;
            // For example, imagePath /x/photo.png gives extension png and the file name
            // <userId>.png. With no dot, lastIndexOf returns -1 and the whole path becomes the
            // extension.
            int index = sourceFileUri.lastIndexOf(".");
            String extension = sourceFileUri.substring(index + 1);
            String imageFileName = outerActivity.getUserId() + "." + extension;

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            okhttp3.MediaType type = okhttp3.MediaType.get("image/*");
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, type);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFileName, requestBody);

            builder.addPart(part);
            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/upload_large_image_profile.php",
                    aBuilder);
            aBuilder.method("POST", request);
            Request postReq = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, postReq).enqueue(new ImageSendCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
        public ProgressDialog progressDialog;
    }

    /**
     * Only the static factory is used; the protected constructor passes a null context to Toast.
     */
    public static final class CustomToast extends Toast
    {
        protected CustomToast()
        {
            super(null);
        }

        /**
         * Returns a long-duration toast that uses the custom_toast layout, with the text set in
         * its text view. The toast is not shown here; the caller must call show().
         */
        public static Toast makeCustomToast(Context context, CharSequence text)
        {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.custom_toast, null);

            TextView textView = layout.findViewById(R.id.text);
            textView.setText(text);
            toast.setView(layout);

            return toast;
        }
    }

    public final void requestStoragePermissions()
    {
        // On API 33 and later, media permissions are requested with code 808 unless image read
        // access is already granted; if it is granted, the picker opens directly.
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED
                    || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                // A request is skipped while the activity is finishing, so no permission prompt
                // appears for a closing screen.
                if (!isFinishing()) {
                    androidx.core.app.ActivityCompat.requestPermissions(this,
                            new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                }
            } else {
                pickImage();
            }
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (!isFinishing()) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
            }
        } else {
            pickImage();
        }
    }

    public final void pickImage()
    {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        pickImageLauncher.launch(pickPhoto);
    }

    /**
     * Previews imagePath as a square crop before the user confirms. If the file does not exist,
     * the dialog opens without a loaded picture. OK goes to LogoutDialogListener and Cancel to
     * DialogCancelListener.
     */
    public final void showImageSelectDialog()
    {
        File myFile = new File(imagePath);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.dialog_image_select, null);
        ImageView image = view.findViewById(R.id.imageSelect);
        builder.setView(view);
        builder.setTitle(R.string.image_select_with_avatar);
        builder.setPositiveButton(R.string.ok_button_text, new LogoutDialogListener(this))
                .setNegativeButton(R.string.cancel_button_text, new DialogCancelListener());

        if (myFile.exists())
        {
            RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(myFile);
            requestCreator.placeholder(R.drawable.empty);
            requestCreator.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            requestCreator.into(image, new ImageLoadCallback(image));
        }

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void loadAvatar() {
        // The first three characters of the id name a subfolder. For example, id abc123 loads
        // serverUrl + images/users/avatars/small/abc/abc123.jpg.
        String userId = getUserId().substring(0, 3);
        RequestCreator requestCreator = com.squareup.picasso.Picasso.get()
                .load(serverUrl + "images/users/avatars/small/" + userId + "/" + getUserId() + ".jpg");
        requestCreator.placeholder(R.drawable.empty_avatar);
        // Both NO_STORE policies keep this download out of Picasso's memory and disk caches, so a
        // later load cannot be served a copy stored by this request.
        requestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
        requestCreator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
        requestCreator.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
        requestCreator.into(avatarView, new ru.ok.tracer.lite.crash.report.c(this));
    }

    /**
     * Fills the profile views from the first object of a JSON array reply. Every key is read
     * before any view changes, so a missing key throws JSONException, which is caught and leaves
     * the views untouched.
     */
    public static void applyProfileJson(My_Profile_Activity outerActivity, String jsonText) {
        try {
            JSONArray firstArray = new JSONArray(new JSONTokener(jsonText));
            final int count = firstArray.length();
            // An empty array leaves the screen as it was.
            if (count == 0)
                return;
            JSONObject object = firstArray.getJSONObject(0);
            String userName = object.getString("nm");//user name
            String placeCount = object.getString("mc");//mark count
            String ownMarkerConfirmCount = object.getString("pc");//position confirm
            String ownMarkerConfirmCountMy = object.getString("pcmm");//position confirm my marker
            String ownMarkerLikeCount = object.getString("pl");//position like
            String ownMarkerLikeCountMy = object.getString("plmm");//position like my marker
            String rateOwnMarkerCount = object.getString("mr");//my rate
            String usim = object.getString("usim");//avatar show flag
            String lastMarkerUserName = object.getString("lmun");//last marker user name
            String lastMarkerUserId = object.getString("lmui");//last marker user id
            String userStatus = object.getString("us");//user status
            // An empty name keeps the current nick text, such as the anonymous default.
            if(!userName.equals(""))
                outerActivity.nickView.setText(userName);
            outerActivity.markerCountView.setText(placeCount);
            outerActivity.confirmView.setText(ownMarkerConfirmCount);
            outerActivity.markerConfirmView.setText(ownMarkerConfirmCountMy);
            outerActivity.posLikeText.setText(ownMarkerLikeCount);
            outerActivity.markerLikeView.setText(ownMarkerLikeCountMy);
            outerActivity.rateText.setText(rateOwnMarkerCount);

            // A last-marker id of "0" means there is no one to thank: the avatar and status are
            // updated. Any other id shows only the thanks toast, and the avatar and status stay as
            // they were.
            if(lastMarkerUserId.equals("0")) {
                // A usim value other than 0 fetches the avatar from the server; 0 shows the empty
                // placeholder.
                if (Integer.parseInt(usim) != 0)
                    outerActivity.loadAvatar();
                else
                    outerActivity.avatarView.setImageResource(R.drawable.empty_avatar);
                if(userStatus.equals("0")) {
                    outerActivity.statusText.setText(outerActivity.getResources().getString(R.string.status_banned));
                    outerActivity.statusText.setTextColor
                            (outerActivity.getResources().getColor(R.color.colorLikeRed));
                } else {
                    outerActivity.statusText.setText(outerActivity.getResources().getString(R.string.status_active));
                    outerActivity.statusText.setTextColor
                            (outerActivity.getResources().getColor(R.color.colorRepostGreen));
                }
            } else {
                CharSequence thanks;
                if(lastMarkerUserName.equals("")) {
                    thanks = outerActivity.getResources()
                            .getString(R.string.marker_thanked_anonim_user);
                } else {
                    String s = outerActivity.thankedNickFormat + " "
                            + lastMarkerUserName + " " + outerActivity.thankedMarkerFormat;
                    SpannableString str = new SpannableString(s);

                    // Only the nick is colored. For example, formats "A" and "C" with nick Bob
                    // give "A Bob C", and the span covers indexes 2 to 5.
                    int lastMarkerNameIndex = s.indexOf(lastMarkerUserName);
                    int lastMarkerNameLast = lastMarkerNameIndex + lastMarkerUserName.length();
                    str.setSpan(new ForegroundColorSpan(outerActivity.getResources()
                                    .getColor(R.color.colorNickName)),
                            lastMarkerNameIndex, lastMarkerNameLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    thanks = str;
                }
                CustomToast.makeCustomToast(outerActivity, thanks).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the downloaded bitmap to the cache and starts the small-image upload. A null bitmap
     * makes compress throw, which is caught below, so nothing is saved or uploaded.
     */
    public static void saveBitmapToCache(My_Profile_Activity outerActivity, Bitmap savePicked) throws IOException {
        try {
            // The name "123" is fixed, so each save overwrites the previous cached image.
            outerActivity.cacheImageFile = new File(outerActivity.getCacheDir(), "123");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect. The bytes are buffered in
            // memory before the file write.
            savePicked.compress(Bitmap.CompressFormat.PNG, 0, bytes);
            byte[] byteArray = bytes.toByteArray();
            FileOutputStream fos = new FileOutputStream(outerActivity.cacheImageFile);
            fos.write(byteArray);
            fos.flush();
            fos.close();
            // .jpg is added only to the path string; the file on disk is still "123". The upload
            // tasks read the extension from imagePath and name the upload <userId>.jpg.
            outerActivity.imagePath = outerActivity.cacheImageFile.getPath() + ".jpg";
            // Set before the upload, so uploadSmallImage sends cacheImageFile instead of cropping
            // imagePath, which names no real file.
            outerActivity.imageSaved = true;
            UploadSmallImageTask.uploadSmallImage(outerActivity.new UploadSmallImageTask());
        }catch(NullPointerException ignored){}
    }

    /**
     * Downloads a bitmap from params[0] off the UI thread, then passes it to saveBitmapToCache on
     * the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public final Bitmap doInBackground(String... params) {
            String photoURLname = params[0];
            Bitmap bitmap = null;

            try (InputStream in = new URL(photoURLname).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }catch(Exception e){
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap savePicked) {
            My_Profile_Activity outerActivity = My_Profile_Activity.this;
            try
            {
                saveBitmapToCache(outerActivity, savePicked);

            }catch(IOException e) {
                // Only a write failure reloads the profile. A null bitmap never reaches this
                // point, because saveBitmapToCache catches the NullPointerException itself.
                e.printStackTrace();
                LoadProfileTask.sendLoadProfile(outerActivity.new LoadProfileTask());
            }
        }
    }

    /**
     * Works like the large upload, but posts to upload_small_image_profile.php, posts no UI
     * runnable first, and replies to ImageSendResultCallback. saveBitmapToCache calls it right
     * after writing the cache file.
     */
    public final class UploadSmallImageTask
    {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public static void uploadSmallImage(UploadSmallImageTask task)
        {
            My_Profile_Activity outerActivity = task.outerActivity();
            File file = outerActivity.imageSaved ?
                    outerActivity.cacheImageFile : outerActivity.cropAndSaveImage(outerActivity.imagePath, true);

            String sourceFileUri = outerActivity.imagePath;
            int index = sourceFileUri.lastIndexOf(".");
            String extension = sourceFileUri.substring(index + 1);
            String imageFileName = outerActivity.getUserId() + "." + extension;

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            okhttp3.MediaType type = okhttp3.MediaType.get("image/*");
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, type);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFileName, requestBody);

            builder.addPart(part);
            MultipartBody request = builder.build();

            Request.Builder aBuilder = new Request.Builder();
            z.a(new StringBuilder(), outerActivity.serverUrl, "users/profiles/upload_small_image_profile.php",
                    aBuilder);
            aBuilder.method("POST", request);
            Request postReq = aBuilder.build();

            OkHttpClient httpClient = task.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, postReq).enqueue(new ImageSendResultCallback(task));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }

        public final OkHttpClient httpClient = new OkHttpClient();
    }

    public final File cropAndSaveImage(String sourceFileUri, boolean useServer) {
        File imageFileJpg = null;
        try{
            // The name 12345.jpg is fixed, so each call overwrites the previous crop.
            imageFileJpg = new File(getCacheDir() + File.separator + "12345" + ".jpg");
            Bitmap takenImage = BitmapFactory.decodeFile(sourceFileUri);
            // For a 4000x3000 photo: side is 3000, deltaWidth 1000 and deltaHeight 0, so the
            // centered square starts at x=500, y=0 and is 3000x3000.
            int side = Math.min(takenImage.getWidth(), takenImage.getHeight());
            int deltaWidth = takenImage.getWidth() - side;
            int deltaHeight = takenImage.getHeight() - side;
            Bitmap oldBitmap = Bitmap.createBitmap(takenImage, deltaWidth/2, deltaHeight/2, side, side);
            // createBitmap can return the source itself when the crop covers the whole image;
            // recycling in that case would invalidate oldBitmap.
            if(oldBitmap != takenImage)
                takenImage.recycle();
            // The crop is scaled to 500x500 without filtering and stored as JPEG at quality 20,
            // which keeps the upload small.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(oldBitmap, 500, 500, false);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bytes);
            byte[] byteArray = bytes.toByteArray();
            FileOutputStream fos = new FileOutputStream(imageFileJpg);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return imageFileJpg;
    }

}
