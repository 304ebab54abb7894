/*
 * Init listener for Main_Activity's TextToSpeech: after a successful init it sets ttsReady to true
 * when the default locale has neither missing data nor unsupported status. In every other case
 * ttsReady is left unchanged.
 */
package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Main_Activity activity;

    public TtsInitListener(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int code) {
        if (code == TextToSpeech.SUCCESS) {
            // A tts that is null at callback time is skipped, leaving ttsReady as it was.
            if (activity.tts != null) {
                // speech is usable only if the default language is available
                if (activity.tts.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_MISSING_DATA && activity.tts.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED)
                    activity.ttsReady = true;
            }
        }
    }
}
