package tat.example.ildar.seer;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Shows one image full size: the URL comes as the "image_url" extra (message images, avatars of
 * users and groups). The close button leaves; the menu button offers to report the image.
 */
public class Open_Image_Activity extends AppCompatActivity {

    public SoundPool soundPool;
    public boolean soundLoaded;
    public int clickSoundId;
    public String imageUrl;
    // Set once the user did something on this screen.
    public boolean userActed;

    public final void playClickSound() {
        if (soundLoaded)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
    }

    /** The user did something on this screen (the report menu). */
    public final void onUserAction() {
        userActed = true;
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_image_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new ImageSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        ImageView imageView = findViewById(R.id.fullImageView);
        Button closeButton = findViewById(R.id.closeImageButton);
        Button menuButton = findViewById(R.id.menuImageButton);
        closeButton.setOnClickListener(new CloseImageListener(this));
        menuButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.a(1, this));

        imageUrl = getIntent().getStringExtra("image_url");
        // Without a URL the screen stays empty but can be closed.
        if (imageUrl != null && imageUrl.length() > 0) {
            Picasso.get().load(imageUrl).into(imageView);
        }
    }

    @Override
    public final void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
