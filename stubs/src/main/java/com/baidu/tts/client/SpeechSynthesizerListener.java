// Stand-in for the Baidu speech SDK: what the engine reports for each utterance, on the main thread.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {

    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
