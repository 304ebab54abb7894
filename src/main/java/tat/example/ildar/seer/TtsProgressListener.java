package tat.example.ildar.seer;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

/**
 * Mirrors speech state into activity.ttsSpeaking: true on start, false on done. onError also clears
 * the flag.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final Main_Activity activity;

    public TtsProgressListener(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDone(String str) {
        Log.d("voiceq", "9");
        this.activity.ttsSpeaking = false;
    }

    @Override
    public final void onError(String str) {
        Log.d("voiceq", "10");
        this.activity.ttsSpeaking = false;
    }

    @Override
    public final void onStart(String str) {
        Log.d("voiceq", "11");
        this.activity.ttsSpeaking = true;
    }
}
