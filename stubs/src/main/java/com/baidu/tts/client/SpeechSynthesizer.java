// Stand-in for the Baidu speech SDK: hands the text to Android's TextToSpeech and reports start and finish to the listener.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    private static SpeechSynthesizer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private int nextId;
    /**
     * Only the utterance being spoken is reported; pause and stop clear it.
     */
    private volatile String currentId;
    private String currentText;
    private String pausedText;

    public static SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        // Credentials are ignored and 0 returned; the Baidu SDK needs them to authorise its online
        // synthesis.
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /**
     * Speed and pitch run from 0 to 9, 5 being Android's normal rate and pitch.
     */
    public int initTts(TtsMode ttsMode) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    report(null, false, new SpeechError(status, "TextToSpeech init failed"));
                }
            }
        });
        // Only spd and pit are read, mapped as (level + 1) / 6: spd 5 gives 1.0, spd 0 about 0.17,
        // spd 9 about 1.67; per and vol are stored but change nothing, unlike the SDK.
        tts.setSpeechRate((level(PARAM_SPEED) + 1) / 6f);
        tts.setPitch((level(PARAM_PITCH) + 1) / 6f);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                report(utteranceId, false, null);
            }

            @Override
            public void onDone(String utteranceId) {
                report(utteranceId, true, null);
            }

            @Override
            public void onError(String utteranceId) {
                report(utteranceId, false, new SpeechError(TextToSpeech.ERROR, "TextToSpeech error"));
            }
        });
        return 0;
    }

    public int speak(String text) {
        currentText = text;
        pausedText = null;
        currentId = String.valueOf(nextId++);
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, currentId);
    }

    /**
     * TextToSpeech cannot pause: the utterance stops and resume speaks it again.
     */
    public int pause() {
        pausedText = currentText;
        currentId = null;
        return tts.stop();
    }

    public int resume() {
        if (pausedText == null) {
            return 0;
        }
        return speak(pausedText);
    }

    public int stop() {
        currentId = null;
        pausedText = null;
        return tts.stop();
    }

    public void release() {
        tts.shutdown();
        listener = null;
        instance = null;
    }

    private float level(String key) {
        String value = params.get(key);
        return value == null ? 5 : Float.parseFloat(value);
    }

    private void report(final String utteranceId, final boolean finished, final SpeechError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || (utteranceId != null && !utteranceId.equals(currentId))) {
                    return;
                }
                if (error != null) {
                    listener.onError(utteranceId, error);
                } else if (finished) {
                    listener.onSpeechFinish(utteranceId);
                } else {
                    listener.onSpeechStart(utteranceId);
                }
            }
        });
    }
}
