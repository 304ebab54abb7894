/*
 * Receives the TextToSpeech engine's init result for Main_Activity. On success it sets the
 * engine's language to the device's default locale, turns on the activity's ttsReady flag when
 * that locale is usable, and attaches a TtsProgressListener for utterance events. Debug logs
 * tagged voiceq mark each branch reached.
 */
package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.yandex.mobile.ads.impl.J1;

import java.util.Locale;

public final class TtsProgressInitListener implements TextToSpeech.OnInitListener {
    public final Main_Activity activity;

    public TtsProgressInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        Log.d("voiceq", "4");
        // A failed init leaves ttsReady unchanged and attaches no progress listener.
        if(status == TextToSpeech.SUCCESS) {
            Log.d("voiceq", "5");
            if(activity.tts != null) {
                Log.d("voiceq", "6");
                // The engine counts as ready only when the default locale has both language data
                // and support. Otherwise ttsReady stays false and J1 is posted.
                if (activity.tts.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_MISSING_DATA && activity.tts.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    activity.ttsReady = true;
                    Log.d("voiceq", "7");
                } else {
                    Log.d("voiceq", "8");
                    activity.runOnUiThread(new J1(3, activity));
                }
            }
            // The progress listener is attached whichever language branch ran above.
            activity.tts.setOnUtteranceProgressListener(new TtsProgressListener(activity));
        }
    }
}
