/*
 * Holds, unchanged, what MySyntherizer.init hands to the speech engine: the app's credentials, the
 * synthesis mode, the parameters set one by one before initTts, and the callback listener.
 */
package com.fenvoza.railway.app.module.news.voice.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * 合成引擎的初始化参数：appId、appKey、secretKey、合成模式、合成参数和回调
 */
public class InitConfig {

    private String appId;
    private String appKey;
    private String secretKey;
    private TtsMode ttsMode;
    /**
     * 发音人、音量、语速、语调等，初始化时逐个交给引擎
     */
    private Map<String, String> params;
    private SpeechSynthesizerListener listener;

    /**
     * The params map is stored as passed, not copied, so entries the caller adds before init runs
     * still reach the engine; init also needs it to be non-null.
     */
    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }
}
