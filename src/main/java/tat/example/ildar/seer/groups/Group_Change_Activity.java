/*
 * Lets the user edit an existing group. onCreate wires the title, snippet and image controls and
 * picks the server base from the launching intent. It then posts user_id and group_id to
 * load_group_info.php and hands the reply to GroupEditInfoCallback. The change-image button passes
 * a storage permission check before pickImage runs, and the result arrives through
 * imagePickerLauncher. The two uploader inner classes each turn imagePath into a JPEG with
 * prepareImageFile and post it as a multipart "image" part named after imageFileBase, so
 * imagePath, imageFileBase and serverBaseUrl must be set before either upload runs.
 */
package tat.example.ildar.seer.groups;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.impl.O1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import tat.example.ildar.seer.IndexedClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

public class Group_Change_Activity extends androidx.appcompat.app.AppCompatActivity {

    public ImageView imagePreview;
    public androidx.activity.result.ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * onCreate sets imageFileBase to groupId, and it becomes the uploaded file name before the
     * extension. imagePath is the local file the uploaders read.
     */
    public String imageFileBase, imagePath, groupId;

    /**
     * Chosen in onCreate from the "server" intent extra and passed along with each request path
     * when a request is built.
     */
    public String serverBaseUrl;

    public EditText titleEdit, snippetEdit;

    public Button buttonChangeImage, buttonDeleteGroup, buttonOk, buttonCancel;

    public Toast toast;

    public String title, snippet, ownerId;

    public static final int serverIndex = 0;

    public String mirrorUrl, tempString;

    public boolean loading;

    public ProgressBar progressBar;

    public boolean compressed;

    /**
     * Each instance of these holder classes captures the enclosing activity and creates its own
     * OkHttpClient, so every request path gets a separate client.
     */
    public final class DeleteGroupTask {
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }
    public final class GroupInfoClientHolder{
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class GroupChangeHolder {
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class LargeImageUploader {
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        /**
         * Sends the picked image, bounded to 1800 pixels on its longer side by
         * prepareImageFile(false) and encoded at quality 40, to upload_large_group_image.php, and
         * ImageSendCallback gets the reply. The method is static, so the uploader whose activity
         * and client are used must be passed in.
         */
        public static void upload(LargeImageUploader uploader) {
            Group_Change_Activity activity = uploader.outerActivity();
            File file = activity.prepareImageFile(activity.imagePath, false);
            String imagePath = activity.imagePath;
            // The extension is everything after the last dot. For example, imageFileBase "g7" and
            // path "/sd/pic.png" give "g7.png". With no dot, lastIndexOf gives -1 and the whole
            // path becomes the extension.
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            String fileName = activity.imageFileBase + "." + extension;
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            // The file body is read when the request is sent, not here. A prepareImageFile call
            // made before sending finishes overwrites the same cache file and changes what is
            // uploaded.
            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", fileName, okhttp3.RequestBody.create(file, okhttp3.MediaType.get("image/*")));
            bodyBuilder.addPart(imagePart);
            okhttp3.MultipartBody requestBody = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/control/upload_large_group_image.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = uploader.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new ImageSendCallback(uploader));
        }

        private Group_Change_Activity outerActivity() {
            return Group_Change_Activity.this;
        }
    }

    public final class GroupChangeLoader {
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        /**
         * Follows the same flow as LargeImageUploader.upload with three differences.
         * prepareImageFile(true) makes a 1000x1000 centre crop at quality 20, the target is
         * upload_small_group_image.php, and GroupSaveCallback receives the reply.
         */
        public static void upload(GroupChangeLoader uploader) {
            Group_Change_Activity activity = uploader.outerActivity();
            File file = activity.prepareImageFile(activity.imagePath, true);
            String imagePath = activity.imagePath;
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            String fileName = activity.imageFileBase + "." + extension;
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", fileName, okhttp3.RequestBody.create(file, okhttp3.MediaType.get("image/*")));
            bodyBuilder.addPart(imagePart);
            okhttp3.MultipartBody requestBody = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/control/upload_small_group_image.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = uploader.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupSaveCallback(uploader));
        }

        private Group_Change_Activity outerActivity() {
            return Group_Change_Activity.this;
        }
    }

    public Group_Change_Activity() {
        new Bundle();
    }


    /**
     * Always writes the same cache file, so each call overwrites the previous image. On any
     * exception the cache file is deleted and the File is still returned, so no earlier image is
     * sent.
     */
    public final File prepareImageFile(String groupImageFilePath, boolean isFullSize) {
        File result = null;
        try {
            result = new File(getCacheDir() + File.separator + "12345.jpg");
            Bitmap bitmap;
            if(isFullSize) {
                // decodeFile returns null for a path it cannot decode. The getWidth call below
                // then throws, which lands in the catch that deletes the cache file.
                bitmap = BitmapFactory.decodeFile(groupImageFilePath);
                // Takes a centre square crop. Example: 4000x3000 gives side 3000, dstX 500 and
                // dstY 0, so 500 pixels are cut from each side before scaling to 1000x1000.
                int smallestDimension = Math.min(bitmap.getWidth(), bitmap.getHeight());
                int dstX = (bitmap.getWidth() - smallestDimension) /2;
                int dstY = (bitmap.getHeight() - smallestDimension) /2;
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, dstX, dstY, smallestDimension, smallestDimension);
                // createBitmap can return the source itself when the crop covers the whole image.
                // The source is therefore recycled only when a new bitmap was made, otherwise the
                // bitmap still in use would be freed.
                if (bitmap1 != bitmap) {
                    bitmap.recycle();
                }
                bitmap = bitmap1;
                bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
            }
            else {
                bitmap = BitmapFactory.decodeFile(groupImageFilePath);
                int outerHeight = 1800;
                int outerWidth = 1800;
                double aspect;
                // Only images whose longer side exceeds 1800 are scaled: that side becomes 1800
                // and the other keeps the aspect ratio. Example: 4000x3000 has aspect 1.333, so
                // the height is round(1800/1.333) = 1350, giving 1800x1350. A 1200x900 image is
                // left as it is.
                if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > outerWidth) {
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        aspect = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                        bitmap = Bitmap.createScaledBitmap(bitmap, outerWidth, (int) Math.round((double) outerWidth / aspect), false);
                    } else if (bitmap.getHeight() > bitmap.getWidth()) {
                        aspect = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.round((double) outerHeight / aspect), outerHeight, false);
                    } else if (bitmap.getWidth() == bitmap.getHeight()) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, outerWidth, outerHeight, false);
                    }
                }
            }


            // The JPEG is encoded fully in memory first, so the cache file is opened only after
            // compression has worked.
            int quality;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if(isFullSize) {
                quality = 20;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            else {
                quality = 40;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }

            byte[] bitmapData = stream.toByteArray();
            FileOutputStream fos = new FileOutputStream(result);
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (result != null) {
                result.delete();
            }
        }
        return result;
    }





    /**
     * The chosen image is delivered to the callback registered as imagePickerLauncher. That
     * launcher is assigned in onCreate, so this may only run after onCreate.
     */
    public final void pickImage() {
        Intent gallery = new Intent(Intent.ACTION_PICK);
        gallery.setType("image/*");
        imagePickerLauncher.launch(gallery);


    }

    /**
     * Posts the work to the UI thread, so this can be called from OkHttp callback threads.
     */
    public final void showToast(String message) {
        this.runOnUiThread(new com.google.android.exoplayer2.video.spherical.j(this, 2, message));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_change_activity);

        // Keeps the screen on while the user is editing, and shows the keyboard with the window
        // resized to make room for it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Made visible before the group info request is sent.
        progressBar.setVisibility(View.VISIBLE);


        titleEdit = (EditText) findViewById(R.id.editTitleText);
        snippetEdit = (EditText) findViewById(R.id.editSnippetText);
        buttonChangeImage = (Button) findViewById(R.id.buttonChangeImage);
        buttonDeleteGroup = (Button) findViewById(R.id.buttonDeleteGroup);
        TextView titleTextView = (TextView) findViewById(R.id.title);
        buttonOk = (Button) findViewById(R.id.buttonOk);
        buttonCancel = (Button) findViewById(R.id.buttonCancel);
        imagePreview = (ImageView) findViewById(R.id.imagePreview);
        imagePreview.setImageResource(R.drawable.preview);

        Intent intent = getIntent();
        // A missing "server" extra counts as 1. A value of 1 selects the reg_ru string resource
        // and 2 selects x5x.
        int server = intent.getIntExtra("server", 1);

        groupId = intent.getStringExtra("groupid");
        // The group id also serves as the base of the uploaded image file name.
        imageFileBase = groupId;

        String reg_ru = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);

        if(server == 1) {
            serverBaseUrl = reg_ru;
        }
        else if(server == 2) {
            serverBaseUrl = x5x;
        }

        buttonDeleteGroup.setOnClickListener(new IndexedClickListener(this, 1));

        buttonOk.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.DispatchClickListener(3, this));

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_CANCELED to the launching activity and closes this screen.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        buttonChangeImage.setOnClickListener(v -> {
            // Before API 23, storage access is granted at install, so the picker opens at once.
            // Later versions check READ_EXTERNAL_STORAGE and otherwise ask for it with request
            // code 808, which onRequestPermissionsResult matches.
            if (Build.VERSION.SDK_INT < 23) {
                pickImage();
            }
            else {
                if (checkSelfPermission( Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
                else {
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 808);
                }
            }
        });

        // registerForActivityResult must be called before the activity is started, which is why it
        // runs here in onCreate.
        imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new O1(this));



        final GroupInfoClientHolder holder = new GroupInfoClientHolder();

        final okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
        bodyBuilder.setType(okhttp3.MultipartBody.FORM);
        // The form identifies the device through DeviceInfo.getAltDeviceCode and names the group
        // being edited.
        bodyBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(getContentResolver()));
        bodyBuilder.addFormDataPart("group_id", groupId);
        final okhttp3.MultipartBody requestBody = bodyBuilder.build();

        final okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverBaseUrl, "groups/load_group_info.php", requestBuilder);
        requestBuilder.method("POST", requestBody);
        final okhttp3.Request request = requestBuilder.build();

        okhttp3.OkHttpClient client = holder.client;
        // The call is enqueued asynchronously. GroupEditInfoCallback receives the reply on an
        // OkHttp thread, together with the holder that owns this client.
        com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupEditInfoCallback(holder));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for request code 808 with a granted first result. A denial or an
        // empty result array does nothing.
        if(requestCode == 808 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }


}
