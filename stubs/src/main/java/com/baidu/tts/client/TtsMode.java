// Stand-in for the Baidu speech SDK: how the engine synthesises (this stand-in always uses Android's TextToSpeech).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
