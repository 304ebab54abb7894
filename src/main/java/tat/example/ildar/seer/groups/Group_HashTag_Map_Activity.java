/*
 * Opens a map screen for a group's marker. onCreate reads from the Intent the server number, group
 * id, latitude and longitude as text, and the "first" and "control" flags. It then picks the base
 * address, loads a click sound, starts a background thread and wires the four buttons. A "control"
 * value of "0" hides the OK button, the question button and the aim image. Both that value and a
 * "first" value of "0" set firstCode.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.yandex.mobile.ads.impl.L5;

import tat.example.ildar.seer.FragmentClickHandler;
import tat.example.ildar.seer.PaymentClickListener;
import tat.example.ildar.seer.R;

// карта с меткой группы
public class Group_HashTag_Map_Activity extends androidx.appcompat.app.AppCompatActivity {

    public com.google.android.gms.maps.b map;

    public static final int ZERO = 0;
    public Button layersButton, questionButton, okButton, cancelButton;
    // строки с координатами метки из Intent
    public String latText, lonText;
    Bundle userSettings = new Bundle();

    public Toast toast;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundReady;
    public ImageView aimView;
    public int mapType = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_hashtag_map_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        layersButton =  findViewById(R.id.buttonLayersHash);
        okButton =  findViewById(R.id.buttonOk);
        cancelButton =  findViewById(R.id.buttonCancel);
        questionButton =  findViewById(R.id.buttonQuestionHas);

        aimView = findViewById(R.id.aimImage);

        Intent intent = getIntent();

        // Defaults to 1; 1 selects R.string.reg_ru and 2 selects R.string.x5x, while other values
        // leave baseUrl null.
        server = intent.getIntExtra("server", 1);
        groupId = intent.getStringExtra("id");
        latText = intent.getStringExtra("lat");
        lonText = intent.getStringExtra("lon");
        // "first" and "control" are dereferenced with equals, so the caller has to supply both
        // extras.
        String firstLaunch = intent.getStringExtra("first");
        String control = intent.getStringExtra("control");
        if (firstLaunch.equals("0")) {
            firstCode = true;
        }

        // основной адрес сервера
        final String reg_ruServer = getResources().getString(R.string.reg_ru);
        final String x5xServer = getResources().getString(R.string.x5x);

        if (server == 1) {

            baseUrl = reg_ruServer;
        } else if (server == 2) {

            baseUrl = x5xServer;
        }

        soundPool = new SoundPool.Builder()
                .build();
        soundPool.setOnLoadCompleteListener(new HashTagMapSoundLoadListener(this));
        // load() returns the id at once; HashTagMapSoundLoadListener is told when decoding
        // finishes.
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        new Thread(new com.yandex.mobile.ads.impl.C0(3, this)).start();

    // инициализация кнопок
        layersButton.setOnClickListener(new com.google.android.material.textfield.A(2, this));

        okButton.setOnClickListener(new FragmentClickHandler(this, 1));

        cancelButton.setOnClickListener(new PaymentClickListener(this, 1));

        questionButton.setOnClickListener(new L5(2, this));

        // режим без управления: кнопки и прицел скрываются
        if (control.equals("0")) {
            // Sets firstCode just as a "first" value of "0" does, whatever "first" held.
            firstCode = true;
            okButton.setVisibility(View.GONE);
            questionButton.setVisibility(View.GONE);
            aimView.setVisibility(View.GONE);
        }

    } // onCreate

    @Override
    public void onDestroy() {
        // Released before super.onDestroy(); the pool must not be used afterwards.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public int server;
    // URL сервера
    public String baseUrl;
    public String groupId;
    public double latitude;    // координаты от передаваемой метки
    public double longitude;
    /**
     * True when "first" or "control" is "0", otherwise keeps its default of false.
     */
    public boolean firstCode;
    public String controlCode, hashtagLon;
    public String markerTitle;
    public String markerSnippet;

    public final class ClientHolder {
        public final Group_HashTag_Map_Activity activity = Group_HashTag_Map_Activity.this;

        /**
         * Each ClientHolder builds its own OkHttpClient.
         */
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

    }
}
