/*
 * Hosts the app menu. Each handler plays a quiet click and then opens another screen, an external
 * page or a share request. onCreate builds the click SoundPool and records whether the locale is
 * Russian. It also reads two intent extras, eea_user and server, which are later forwarded to the
 * privacy and profile screens. playClickSound is the shared gate for every click and plays only
 * while soundEnabled is true.
 */
package tat.example.ildar.seer.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.CitiesOrMenuSoundLoadListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;
import tat.example.ildar.seer.service.ShortUrlRequester;

public class Menu_Activity extends AppCompatActivity {

    public Button ourAppsButton;

    public ProgressBar progressBar;

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public boolean russianLocale;

    public int eeaUser;

    public int server;

    public Menu_Activity() {
        new Bundle();
    }

    /**
     * Plays at volume 0.12 on both channels with priority 1, no loop and normal rate, and stays
     * silent until soundEnabled is true.
     */
    public final void playClickSound() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
    }

    public void onAboutMenuClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, About_Activity.class);
        startActivity(i);
    }

    public void onAdsDeleteClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, Pay_Activity_Ru.class);
        startActivity(i);
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new CitiesOrMenuSoundLoadListener(this, 1));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        // The default locale string must match exactly, so "ru" alone or "ru_UA" leave
        // russianLocale false, and the non-Russian group page is used.
        if (Locale.getDefault().toString().equals("ru_RU"))
            russianLocale = true;

        Intent i = getIntent();
        // Missing extras fall back to eea_user 0 and server 1. onPrivacyMenuClick forwards
        // eea_user only when it is 1, while onProfileClick always forwards server.
        eeaUser = i.getIntExtra("eea_user", 0);
        server = i.getIntExtra("server", 1);

        ourAppsButton = findViewById(R.id.button9);
        // The label is the "our apps" title and the ads text joined by a single space.
        String ourAppsText = getResources().getString(R.string.title_our_apps) + " " + getResources().getString(R.string.ads_text);
        ourAppsButton.setText(ourAppsText);

        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared along with releasing and nulling the pool, so a playClickSound call
        // after this returns without touching the pool.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        soundEnabled = false;
    }

    public void onGroupMenuClick(View v) {
        playClickSound();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // One of two social-network pages is chosen by russianLocale.
            // ActivityNotFoundException is swallowed, so when no app can open the link the tap
            // only clicks.
            if (russianLocale)
                intent.setData(Uri.parse("https://vk.com/example_group"));
            else
                intent.setData(Uri.parse("https://www.facebook.com/example.page"));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void onOurAppsClick(View v) {
        playClickSound();
        try {
            // A tap that arrives while the activity is finishing opens nothing. BadTokenException
            // and ActivityNotFoundException are both ignored.
            if (isFinishing())
                return;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.url_our_apps)));
            startActivity(intent);
        } catch (WindowManager.BadTokenException | ActivityNotFoundException ignored) {
        }
    }

    public void onPrivacyMenuClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, Privacy_Activity.class);
        if (eeaUser == 1) i.putExtra("eea_user", 1);
        startActivity(i);
    }

    public void onProfileClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, My_Profile_Activity.class);
        i.putExtra("server", server);
        startActivity(i);
    }

    public void onSettingsMenuClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, Preference_Activity.class);
        startActivity(i);
    }
        
    public void onTechPodderzhkaClick(View view) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, Support_Activity.class);
        startActivity(i);
    }

    public void onTellMenuClick(View v) {
        // The spinner is shown before the request starts and nothing here hides it again. The bar
        // itself is passed to ShortUrlRequester.
        progressBar.setVisibility(View.VISIBLE);

        playClickSound();
        String message = getResources().getString(R.string.tell_message_text);
        String gcmId = "0";
        String pushText = "Рассказать друзьям";
        String advImage = "";
        String advText = "";
        ShortUrlRequester urlRequester = new ShortUrlRequester();
        // Sends the device code from DeviceInfo, a fixed "0" id, the fixed string "700", the
        // Russian push title, an empty image and empty ad text, and the localized share message.
        urlRequester.requestShortUrl(Menu_Activity.this, progressBar, DeviceInfo.getDeviceCode(getContentResolver()),
                gcmId, "700", pushText, advImage, advText, message);
    }

    public void onTermsOfUseMenuClick(View v) {
        playClickSound();
        Intent i = new Intent(Menu_Activity.this, Terms_Of_Use_Activity.class);
        startActivity(i);
    }

}
