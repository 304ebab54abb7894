/*
 * Screen for composing a city message with an optional attached image, which is shrunk into a JPEG
 * in the cache directory and uploaded by POST to a media server. The "server" extra, 1 or 2, picks
 * both the API base URL and the matching media server. A granted permission result with request
 * code 808 opens the image picker through pickImageLauncher, which is registered in onCreate.
 * SmallImageUploader and LargeImageUploader share compressImage and the one cache file it writes,
 * and differ in size limit, JPEG quality, endpoint and reply callback; each creates its own
 * OkHttpClient.
 */
package tat.example.ildar.seer.cities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.impl.S2;
import com.yandex.mobile.ads.impl.W2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

public class City_Create_Message_Activity extends AppCompatActivity {

    public Toast toast;
    public String latitude;
    public String longitude;
    public String serverUrl;
    /**
     * Defaults to "0", but onCreate overwrites it with the vipstatus extra, which is null when
     * absent.
     */
    public String vipStatus = "0";
    /**
     * Base for both image upload endpoints; set with serverUrl by the same server extra and null
     * for server values other than 1 or 2.
     */
    public String mediaServerUrl;
    public EditText messageInput;
    /**
     * Set true by showImagePreview only when the chosen file exists.
     */
    public boolean hasImage;
    /**
     * Source path of the picked image; the uploaders take its extension after the last dot.
     */
    public String imagePath;
    /**
     * Base name for the upload; the uploaders append a dot and imagePath's extension.
     */
    public String fileName;
    public ImageView userImage;
    public ImageView attachmentPreview;
    public boolean uploading;
    public ProgressBar progressBar;
    public String pendingText;
    /**
     * When true, onDestroy hides progressBar and clears the flag.
     */
    public boolean progressVisible;
    public SoundPool soundPool;
    public int clickSoundId;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Posts a runnable holding the message to the UI thread, so it can be called from any thread.
     */
    public final void showMessage(String message) {
        runOnUiThread(new com.google.android.exoplayer2.audio.F(this, 3, message));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_new_message_activity);
        // The keyboard opens with the screen and the window resizes to make room for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        messageInput = findViewById(R.id.editText);
        Button sendButton = findViewById(R.id.buttonOk);
        Button cancelButton = findViewById(R.id.buttonCancel);
        Button imageAttachButton = findViewById(R.id.buttonAttach);
        TextView userName = findViewById(R.id.userName);
        userImage = findViewById(R.id.userImage);
        attachmentPreview = findViewById(R.id.loadImage);
        progressBar = findViewById(R.id.mainProgressBar);
        Intent createMessageActivityIntent = getIntent();
        int server = createMessageActivityIntent.getIntExtra("server", 1);
        latitude = createMessageActivityIntent.getStringExtra("lat");
        longitude = createMessageActivityIntent.getStringExtra("lon");
        String userNameString = createMessageActivityIntent.getStringExtra("userName");
        vipStatus = createMessageActivityIntent.getStringExtra("vipstatus");
        // showSoftInput with flag 1, SHOW_IMPLICIT, backs up the window mode so the keyboard
        // appears with focus in the text field.
        messageInput.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(messageInput, 1);
        soundPool = new SoundPool.Builder().build();
        // The load-complete listener is attached before load so it is in place when the sample
        // finishes loading.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 0));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        String Reg = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);
        String Reg_media_server = getResources().getString(R.string.media_server_1);
        String x5x_media_server = getResources().getString(R.string.media_server_2);
        // Any server value other than 1 or 2 leaves both URLs null.
        if (server == 1) {
            serverUrl = Reg;
            mediaServerUrl = Reg_media_server;
        } else if (server == 2) {
            serverUrl = x5x;
            mediaServerUrl = x5x_media_server;
        }
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        cancelButton.setOnClickListener(new ActionClickListener(this, 0));
        imageAttachButton.setOnClickListener(new S2(1, this));
        userName.setText(userNameString);
        String userId = getUserId();
        // The first three characters of the device code form a folder name, so getUserId must
        // return at least three characters; the avatar URL then ends with the full code and .jpg.
        String userStartDir = userId.substring(0, 3);
        Picasso picture = Picasso.get();
        StringBuilder pathBuilder = new StringBuilder();
        androidx.constraintlayout.core.widgets.f.a(pathBuilder, serverUrl, "images/users/avatars/small/", userStartDir, "/");
        String path = pathBuilder.append(getUserId()).append(".jpg").toString();
        RequestCreator requestCreator = picture.load(path);
        requestCreator.placeholder(R.drawable.empty_ava_comment);
        // NO_STORE on both policies keeps Picasso from caching the avatar in memory or on disk.
        requestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
        requestCreator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
        // Crops the avatar to a circle; the placeholder shows until the image loads.
        jp.wasabeef.picasso.transformations.CropCircleTransformation transformation = new jp.wasabeef.picasso.transformations.CropCircleTransformation();
        requestCreator.transform(transformation);
        requestCreator.into(userImage, null);

        // registerForActivityResult must be called before the activity is started, which is why it
        // happens in onCreate and not at picking time.
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new com.yandex.div.core.view2.divs.tabs.a(this));
    }

    /**
     * Releases the SoundPool and hides a visible progress bar.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPool.release();

        if (progressVisible) {
            progressVisible = false;
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the device code from DeviceInfo on each call; onCreate calls it twice for the avatar
     * path.
     */
    public final String getUserId() {
        return DeviceInfo.getAltDeviceCode(getContentResolver());
    }

    /**
     * Static helper that posts a runnable holding the dialog to the activity's UI thread, callable
     * from any thread.
     */
    public static void dismissDialog(City_Create_Message_Activity activity, ProgressDialog dialog) {
        activity.runOnUiThread(new com.google.android.exoplayer2.source.F(3, dialog));
    }

    /**
     * A missing file leaves hasImage and the preview unchanged; otherwise Picasso fits the image
     * inside 2048 by 2048 keeping its aspect ratio, and ImageLoadCallback ignores the outcome.
     */
    public final void showImagePreview(String path) {
        File file = new File(path);

        if (file.exists()) {
            hasImage = true;
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator = picasso.load(file);
            requestCreator.placeholder(R.drawable.empty);
            requestCreator.resize(2048, 2048);
            requestCreator.centerInside();
            // Shrink large images only, never enlarge small ones
            requestCreator.onlyScaleDown();
            requestCreator.into(attachmentPreview,
                    new ImageLoadCallback());
        }
    }
    /**
     * Decodes the file, scales its longer side down to 900 pixels for smallSize or 1800 otherwise,
     * and writes it as JPEG at quality 20 or 40 into 12345.jpg in the cache directory; every call
     * overwrites that one file. Any exception, including a null bitmap from an unreadable file, is
     * printed and the File is still returned, holding whatever the cache file held before, if it
     * exists.
     */
    public final File compressImage(String path, boolean smallSize) {
        File compressedFile = null;
        try {
            compressedFile = new File(getCacheDir() + File.separator + "12345.jpg");

            Bitmap bitmap;

            if (smallSize) {
                bitmap = BitmapFactory.decodeFile(path);

                // Example for landscape: 4000 by 3000 gives former 1.333 and newHeight round(900 /
                // 1.333) = 675, so 900 by 675; the 1800 branch gives 1800 by 1350. Images already
                // within the limit keep their size.
                if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 900) {
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        final int newWidth = 900;
                        final double former = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                        final int newHeight = (int) Math.round(900 / former);
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    } else if (bitmap.getHeight() > bitmap.getWidth()) {
                        // Portrait mirrors landscape: 3000 by 4000 becomes 675 by 900.
                        final int newHeight = 900;
                        final double former = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                        final int newWidth = (int) Math.round(900 / former);
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    } else {
                        // Only square images reach this branch, and they become exactly 900 by
                        // 900.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 900, 900, false);
                    }
                }
            } else {
                bitmap = BitmapFactory.decodeFile(path);

                if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1800) {
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        final int newWidth = 1800;
                        final double former = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                        final int newHeight = (int) Math.round(1800 / former);
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    } else if (bitmap.getHeight() > bitmap.getWidth()) {
                        final int newHeight = 1800;
                        final double former = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                        final int newWidth = (int) Math.round(1800 / former);
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1800, 1800, false);
                    }
                }
            }
            ByteArrayOutputStream boas = new ByteArrayOutputStream();

            if (smallSize) {
                // The small variant trades more quality for size than the large one, 20 against
                // 40.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, boas);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, boas);
            }
            byte[] photoBytes = boas.toByteArray();
            // finally closes the stream even when write or flush fails; that exception then
            // reaches the outer catch.
            FileOutputStream fos = new FileOutputStream(compressedFile);
            try {
                fos.write(photoBytes);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressedFile;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 808 opens the picker, and a denial does nothing; the
        // result goes to the callback registered in onCreate.
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            pickImageLauncher.launch(pickIntent);
        }
    }

    public final class SmallImageUploader {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();

        /**
         * Compresses imagePath at the small setting and uploads it as form part "image". The file
         * name is fileName, a dot and the extension after imagePath's last dot, e.g. /x/photo.png
         * with fileName abc gives abc.png although the bytes are JPEG; a path without a dot makes
         * lastIndexOf return -1, so the whole path becomes the extension.
         */
        public static void uploadSmallImage(City_Create_Message_Activity.SmallImageUploader smallImageUploader) {
            City_Create_Message_Activity activity = smallImageUploader.getActivity();
            File compressedImageFile = activity.compressImage(activity.imagePath, true);
            String extension = activity.imagePath.substring(activity.imagePath.lastIndexOf(".") + 1);
            String fileNameWithExt = activity.fileName + "." + extension;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            MediaType type = MediaType.Companion.get("image/*");
            RequestBody requestBody = RequestBody.create(compressedImageFile, type);
            MultipartBody.Part imagePart = MultipartBody.Part.Companion.createFormData("image", fileNameWithExt, requestBody);
            formBuilder.addPart(imagePart);
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                    "cities/messages/upload_small_message_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient httpClient = smallImageUploader.httpClient;
            // The request is enqueued, so this returns at once and the reply reaches
            // ImageUploadRetryCallback.
            com.caverock.androidsvg.j.b(httpClient, httpClient, request).enqueue(new ImageUploadRetryCallback(smallImageUploader));
        }

        private City_Create_Message_Activity getActivity() {
            return City_Create_Message_Activity.this;
        }
    }

    public final class LargeImageUploader {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
        public ProgressDialog progressDialog;

        /**
         * First posts a runnable holding this uploader to the UI thread, then compresses at the
         * large setting on the calling thread and uploads to the large-image endpoint, with the
         * reply going to ImageUploadCallback. runOnUiThread runs the runnable at once when called
         * on the UI thread and queues it otherwise, so its work may run before or after
         * compression.
         */
        public static void uploadLargeImage(City_Create_Message_Activity.LargeImageUploader largeImageUploader) {
            W2 progressRunnable = new W2(3, largeImageUploader);
            City_Create_Message_Activity.LargeImageUploader uploader = largeImageUploader;
            City_Create_Message_Activity activity = uploader.getActivity();
            activity.runOnUiThread(progressRunnable);
            File largeImageFile = activity.compressImage(activity.imagePath, false);
            String extension = activity.imagePath.substring(activity.imagePath.lastIndexOf(".") + 1);
            String fileNameWithExt = activity.fileName + "." + extension;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            MediaType mtype = MediaType.Companion.get("image/*");
            RequestBody requestBody = RequestBody.create(largeImageFile, mtype);
            MultipartBody.Part imagePart = MultipartBody.Part.Companion.createFormData("image", fileNameWithExt, requestBody);
            formBuilder.addPart(imagePart);
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                    "cities/messages/upload_large_message_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient httpClient = uploader.httpClient;
            com.caverock.androidsvg.j.b(httpClient, httpClient, request).enqueue(new ImageUploadCallback(uploader));
        }

        private City_Create_Message_Activity getActivity() {
            return City_Create_Message_Activity.this;
        }
    }

    /**
     * Pairs the activity with its own OkHttpClient but has no request method.
     */
    public final class ClientHolder {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient httpClient = new OkHttpClient();
    }
}
