// Stand-in for the Baidu speech SDK: an error reported to SpeechSynthesizerListener.onError.
package com.baidu.tts.client;

public class SpeechError {

    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
