/*
 * Lets the user enter a new group's title and snippet text, set two check boxes, pick an avatar
 * from the gallery and post that avatar to the server. onCreate binds the views and chooses the
 * server base address from the "server" extra. It also shows the rules dialog, wires the buttons
 * and registers imagePickerLauncher. launchImagePicker opens the gallery, and is also called when
 * permission request 808 is granted. prepareImageFile turns the file at imagePath into a JPEG in
 * the cache directory. SmallImageUploader and LargeImageUploader post that JPEG as multipart
 * forms, each with its own OkHttpClient and callback class.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import tat.example.ildar.seer.MainOrTermsClickListener;
import tat.example.ildar.seer.MultiActionClickListener;
import tat.example.ildar.seer.PermissionOrHashTagClickListener;
import tat.example.ildar.seer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// создание группы
public class Group_Create_Activity extends androidx.appcompat.app.AppCompatActivity {

    public static final int ZERO = 0;
    public final String emptyText1 = "";
    public final String emptyText2 = "";

    /**
     * Base server address chosen in onCreate: a "server" extra of 1 selects R.string.reg_ru, 2
     * selects R.string.x5x, and any other value leaves it null.
     */
    public String serverUrl;
    public ProgressBar progressBar;
    public EditText titleInput, snippetInput;
    public CheckBox openWallCheckBox, userAgreementCheckBox;
    public Button addImageButton, clearImageButton, cancelButton;
    public TextView termOfUseView;
    Bundle userSettings = new Bundle();
    public boolean uploading;
    public Toast toast;

    /**
     * Path of the picked source image; it has to be set before either uploader runs, because
     * prepareImageFile decodes it and its text after the last dot becomes the uploaded file's
     * extension.
     */
    public String imagePath;
    /**
     * Base name of the uploaded form part, joined with the source extension, e.g. "avatar" with
     * "/x/p.png" gives "avatar.png".
     */
    public String imageName;
    public String tempPath;

    public ImageView imagePreview;

    // запуск выбора изображения из галереи
    public androidx.activity.result.ActivityResultLauncher<Intent> imagePickerLauncher;

    public boolean permissionRequested;

    public String groupId;
    public String imageUrl;
    public String imageUriText;
    public String serverName;

    /**
     * Prepares an avatar file for upload. With small=true it crops the centre square, scales it to
     * 1000x1000 and saves it as JPEG quality 20. Otherwise it caps the longer side at 1800 and
     * saves it as JPEG quality 40. If any step throws, the trace is printed and null is
     * returned.
     */
    public final File prepareImageFile(String filePath, boolean small) {
        // Stays null unless every step below succeeds; the catch block resets it, so a partly
        // written file is not returned.
        File imageFile = null;

        try {

            // A fixed name, so every call overwrites the same cache file, whether the small or the
            // large image is being prepared.
            String fileName = "12345.jpg";
            imageFile = new File(getCacheDir() + File.separator + fileName);

            Bitmap bitmap, correctedBitmap1, correctedBitmap2;
            if (small == true) {
                bitmap = BitmapFactory.decodeFile(filePath);

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Side of the largest centred square, e.g. 3000 for a 4000x3000 photo.
                int size = Math.min(width, height);

                // извлекается квадрат из центра фото
                int x = (width - size)/2;
                int y = (height - size)/2;
                // For 4000x3000, x = 500 and y = 0, so the crop keeps columns 500 to 3499 and
                // every row.
                correctedBitmap1 = Bitmap.createBitmap(bitmap , x, y, size, size);
                // createBitmap may return the source itself when the crop is the whole image, as
                // with an already square photo; the source is recycled only when a new bitmap was
                // made, because recycling the returned bitmap would destroy the result.
                if (correctedBitmap1 != bitmap) {
                    bitmap.recycle();
                }

                // Always scaled to 1000x1000 without filtering, so a square smaller than that is
                // enlarged.
                bitmap = Bitmap.createScaledBitmap(correctedBitmap1, 1000, 1000, false);

            } else {

                bitmap = BitmapFactory.decodeFile(filePath);
                // width ends up as the longer side, e.g. 3000 for 2000x3000; only the square
                // branch below reads it.
                int width = bitmap.getWidth();
                if(bitmap.getWidth() > bitmap.getHeight())
                {
                    width = bitmap.getWidth();
                } else {
                    width = bitmap.getHeight();
                }

                // изображение уменьшается, если большая сторона более 1800 пикселей
                final int sizeSource = width, MAX_SIZE = 1800;
                correctedBitmap1 = bitmap;
                if(correctedBitmap1.getWidth() > correctedBitmap1.getHeight())
                {
                    int sizeSourceWidth = correctedBitmap1.getWidth();
                    if(sizeSourceWidth > MAX_SIZE)
                    {
                        int sizeSourceHeight = correctedBitmap1.getHeight();
                        // Landscape case: the width is capped and the height follows the ratio,
                        // e.g. 4000x3000 has ratio 1.333 and becomes 1800x1350.
                        Double ratio = sizeSourceWidth / (double) sizeSourceHeight;
                        Double newHeight = MAX_SIZE / ratio;
                        int newSize = (int) Math.round(newHeight);
                        correctedBitmap2 = Bitmap.createScaledBitmap(correctedBitmap1, MAX_SIZE, newSize,
                                false);
                        bitmap = correctedBitmap2;
                    }

                } else if(correctedBitmap1.getHeight() > correctedBitmap1.getWidth())
                {
                    int sizeSourceHeight = correctedBitmap1.getHeight();
                    if(sizeSourceHeight > MAX_SIZE)
                    {
                        int sizeSourceWidth = correctedBitmap1.getWidth();
                        // Portrait mirror case, e.g. 3000x4000 becomes 1350x1800.
                        Double ratio = sizeSourceHeight / (double) sizeSourceWidth;
                        Double newWidth = MAX_SIZE / ratio;
                        int newSize = (int) Math.round(newWidth);
                        correctedBitmap2 = Bitmap.createScaledBitmap(correctedBitmap1, newSize, MAX_SIZE,
                                false);
                        bitmap = correctedBitmap2;
                    }
                } else if (sizeSource > MAX_SIZE) {
                    // равносторонний формат фото
                    correctedBitmap2 = Bitmap.createScaledBitmap(correctedBitmap1,
                            MAX_SIZE, MAX_SIZE, false);
                    // A 2000x2000 square becomes 1800x1800; any image whose longer side is at most
                    // 1800 keeps its decoded bitmap unchanged.
                    bitmap = correctedBitmap2;
                }
            }


            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (small == true) {
                // Quality 20 for the small avatar and 40 for the large image; the output is JPEG
                // whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            }
            // The whole JPEG is held in memory, then written to the cache file in one call.
            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();


        } catch (Exception ex) {
            // Every failure ends here, including the NullPointerException raised when
            // BitmapFactory.decodeFile cannot decode the path and returns null.
            ex.printStackTrace();
            imageFile = null;
        }

        return imageFile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_create_activity);

        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout resizes for the soft keyboard, and the keyboard is asked to show when the
        // window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        progressBar = findViewById(R.id.progressBar);
        titleInput = findViewById(R.id.editTitleText);
        snippetInput = findViewById(R.id.editSnippetText);
        openWallCheckBox = findViewById(R.id.openWallChekBox);
        userAgreementCheckBox = findViewById(R.id.userAgrementChekBox);
        addImageButton = findViewById(R.id.buttonAddImage);
        clearImageButton = findViewById(R.id.buttonClearImage);
        termOfUseView = findViewById(R.id.termOfUseButton);
        Button okButton = findViewById(R.id.buttonOk);
        cancelButton = findViewById(R.id.buttonCancel);
        imagePreview = findViewById(R.id.imagePreview);
        imagePreview.setImageResource(R.drawable.preview);

        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent.
        int server = intent.getIntExtra("server", 1);

        final String reg_ruServer = getResources().getString(R.string.reg_ru);
        final String x5xServer = getResources().getString(R.string.x5x);
        if (server == 1) {
            serverUrl = reg_ruServer;
        } else if (server == 2) {
            serverUrl = x5xServer;
        }

        String msgRules = getResources().getString(R.string.alert_create_group_rules);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        androidx.appcompat.app.AlertDialog alertDialog;
        builder.setTitle(R.string.title_userguide);
        builder.setMessage(msgRules);

        builder.setPositiveButton(R.string.ok_button_text, new CreateDialogClickListener());
        alertDialog = builder.create();
        // The rules dialog appears on every onCreate, including when a configuration change
        // recreates the activity.
        alertDialog.show();

                // открываем активити с правилами пользования
        termOfUseView.setOnClickListener(new MainOrTermsClickListener(this, 1));

    /// создание группы

        okButton.setOnClickListener(new MultiActionClickListener(this, 1));

        cancelButton.setOnClickListener(new com.google.android.exoplayer2.ui.n(this, 3));

        // обработчик нажатия на кнопку открытия галереи для выбора аватарки
        addImageButton.setOnClickListener(new PermissionOrHashTagClickListener(this, 1));

        // кнопка сброса изображения
        clearImageButton.setOnClickListener(new com.google.android.exoplayer2.ui.p(2, this));

        // запуск обработчика изображений
        imagePickerLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new com.google.android.exoplayer2.f0(this)
        );

    } // onCreate

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 808 is handled; results for other codes are ignored.
        if (requestCode == 808){
            // An empty result array, as with an interrupted request, or a denial leaves the
            // gallery closed; only a grant launches the picker.
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                launchImagePicker();
            }
        }

    }

    // запуск Intent для выбора аватарки из галереи
    public final void launchImagePicker() {
        // ACTION_PICK limited to images; the picked item comes back to the callback registered in
        // onCreate, which the activity result API requires to be registered before the activity
        // starts.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    };

    public final void showMessage(final String text) {
        // Posts the toast to the UI thread, so callers on background threads can use it.
        runOnUiThread(new ToastRunnable(this, text, ZERO));
    }

    // загрузка маленького аватара группы
    public final class SmallImageUploader {
        public final Group_Create_Activity activity = Group_Create_Activity.this;

        /**
         * Each uploader instance builds its own OkHttpClient.
         */
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        public final void uploadSmallImage() {
            // small
            File imageFile = prepareImageFile(imagePath, true);
            // A failed preparation is reported through the same onFailure used for network errors,
            // with a null call, and nothing is sent.
            if (imageFile == null) {
                new GroupCreateUploadCallback(this).onFailure(null, new IOException("Image not prepared"));
                return;
            }
            // Text after the last dot of the source path, e.g. "/sdcard/p.png" gives "png"; a path
            // without a dot yields the whole path.
            String imageType = imagePath.substring(imagePath.lastIndexOf(".") + 1);

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // маленький аватар группы
            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", imageName + "." + imageType,
                    okhttp3.RequestBody.create(imageFile,
                            okhttp3.MediaType.get("image/*")));
            formBuilder.addPart(imagePart);
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl,
                    "groups/control/upload_small_group_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();

            okhttp3.OkHttpClient client = httpClient;

            // The request is queued asynchronously, and a new GroupCreateUploadCallback receives
            // its outcome.
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupCreateUploadCallback(this));

        }
    }

    // загрузка большого аватара группы
    public final class LargeImageUploader {
        public final Group_Create_Activity activity = Group_Create_Activity.this;

        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        public final void uploadLargeImage() {

            // Same flow as uploadSmallImage, but uses the size-capped image, the large-image
            // script and GroupCreateCallback for both preparation failure and the server reply.
            File imageFile = prepareImageFile(imagePath, false);
            if (imageFile == null) {
                new GroupCreateCallback(this).onFailure(null, new IOException("Image not prepared"));
                return;
            }
            String imageType = imagePath.substring(imagePath.lastIndexOf(".") + 1);

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // большой аватар группы
            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", imageName + "." + imageType,
                    okhttp3.RequestBody.create(imageFile,
                            okhttp3.MediaType.get("image/*")));
            formBuilder.addPart(imagePart);
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), serverUrl,
                    "groups/control/upload_large_group_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();

            okhttp3.OkHttpClient client = httpClient;

            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupCreateCallback(this));

        }
    }

    /**
     * Holds an OkHttpClient and this activity; each instance builds a fresh client, as the
     * uploaders do.
     */
    public final class ClientHolder {
        public final Group_Create_Activity outer = Group_Create_Activity.this;

        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

    }
}
