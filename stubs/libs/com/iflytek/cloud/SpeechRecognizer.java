// Stand-in for the iFlytek speech SDK (a speech service and the microphone, not served by any
// registry). Nothing is recorded or sent: a dictation hands the text of the system property
// "iflytek.recognizer.text" to the listener as its result, on the main thread; without that
// setting it ends with error 20006 (no audio source).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        // Only the JSON result type exists here, so no parameter changes anything.
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String text = System.getProperty("iflytek.recognizer.text");
        handler.post(() -> {
            listener.onBeginOfSpeech();
            if (text == null || text.isEmpty()) {
                listener.onError(new SpeechError(20006, "录音失败"));
                return;
            }
            listener.onEndOfSpeech();
            try {
                JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text)));
                JSONObject result = new JSONObject().put("ws", new JSONArray().put(word)).put("ls", true);
                listener.onResult(new RecognizerResult(result.toString()), true);
            } catch (JSONException e) {
                listener.onError(new SpeechError(20999, e.getMessage()));
            }
        });
        return 0;
    }

    /** Stops the dictation: its pending result or error is not delivered. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
